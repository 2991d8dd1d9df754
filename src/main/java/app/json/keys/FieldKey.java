/*
 * Maps text fields to their JSON property names and reads string values under them, either
 * leniently or strictly.
 */
package app.json.keys;

import org.json.JSONException;
import org.json.JSONObject;

public enum FieldKey {
	BODY ("body"),
	CALENDAR_TITLE ("calendar_title"),
	CITY ("city"),
	FILENAME ("filename"),
	FIRST_NAME ("firstName"),
	HEADER_ONE ("headerOne"),
	HEADER_TWO ("headerTwo"),
	HTML ("html"),
	IMAGE_URL_MEDIUM ("url_m"),
	LABEL ("label"),
	LAST_NAME ("lastName"),
	LOCATION ("location"),
	MIDDLE_NAME ("middleName"),
	ORGANIZATION ("organization"),
	PATH ("path"),
	PROFILE_ID ("profile_id"),
	SECTION_TITLE ("sectionTitle"),
	STATE ("state"),
	STREET ("street"),
	SUBTITLE ("subtitle"),
	TEXT ("text"),
	TITLE ("title"),
	URL ("url"),
	ZIP ("zip");
	
	public final String key;
	
	FieldKey(String key){
		this.key = key;
	}
	
	/**
	 * Yields an empty string when the property is missing, so callers get neither an exception nor
	 * null.
	 */
	public String optString(JSONObject json){
		return json.optString(key);
	}
	
	/**
	 * A missing property's JSONException escapes undeclared through rethrow, so the compiler will
	 * not force callers to handle it.
	 */
	public String getString(JSONObject json){
		try {
			return json.getString(key);
		} catch (JSONException e) {
			throw rethrow(e);
		}
	}
	
	/**
	 * Rethrows a checked exception without declaring it
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
