/*
 * Maps content fields to their JSON property names and reads integer values under those names.
 */
package app.json.keys;

import org.json.JSONException;
import org.json.JSONObject;

public enum ContentKey {
	BEGIN ("begin"),
	CONTENT_VERSION ("version"),
	DAY ("day"),
	DESIGN_ID ("design"),
	END ("end"),
	SECTION_ID ("id"),
	SECTION_TYPE ("type"),
	SERVICE ("service");
	
	public final String key;
	
	ContentKey(String key){
		this.key = key;
	}
	
	public int getInt(JSONObject json){
		try {
			return json.getInt(key);
		} catch (JSONException e) {
			throw rethrow(e);
		}
	}
	
	/**
	 * Rethrows a checked exception without declaring it
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to the erased T is unchecked, so the checked JSONException propagates
		// undeclared; the RuntimeException return type only lets callers write throw.
		throw (T) thrown;
	}
}
