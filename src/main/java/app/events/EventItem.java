/*
 * Builds one event from a JSON object. A missing text string or a failed DateKey.DATE lookup
 * throws to the caller. hasTime is always true for any item this constructor returns.
 */
package app.events;

import app.json.keys.DateKey;
import app.json.keys.FieldKey;
import app.json.keys.JsonKeyException;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class EventItem {

    public final String text;
    public final long timeMillis;
    public final boolean hasTime;

    public EventItem(JSONObject item) throws JsonKeyException, JSONException {
        this.text = item.getString(FieldKey.TEXT.key);
        Date date = DateKey.DATE.getDate(item);
        this.timeMillis = date.getTime();
        this.hasTime = true;
    }
}
