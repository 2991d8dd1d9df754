/*
 * Reads the parts of a postal address from a JSON object. optString gives an empty string for
 * absent keys, so no field is null; street, city, state and zip are trimmed, but label is kept as
 * given.
 */
package app.contact;

import app.json.keys.FieldKey;

import org.json.JSONObject;

public class PostalAddress {
    public final String street;

    public final String city;
    public final String state;
    public final String zip;
    public final String label;

    public PostalAddress(JSONObject address) {
        street = address.optString(FieldKey.STREET.key).trim();
        city = address.optString(FieldKey.CITY.key).trim();
        state = address.optString(FieldKey.STATE.key).trim();
        zip = address.optString(FieldKey.ZIP.key).trim();
        label = address.optString(FieldKey.LABEL.key);
    }
}
