/*
 * Holds one place to show on the map: an optional label, required text used for geocoding, and
 * coordinates that are either read from JSON or filled in later by GeocodeTask.
 */
package app.places;

import com.google.android.gms.maps.model.LatLng;

import app.json.keys.CoordinateKey;
import app.json.keys.LocationKey;
import app.json.keys.FieldKey;

import org.json.JSONException;
import org.json.JSONObject;

public class MapPlace {
	public final String label;
	public final String text;
	
	//Read from the JSON or filled in by geocoding
	public LatLng coordinates;
	
	public boolean hasLabel(){
		return (label.length() > 0);
	}
	
	public boolean hasText(){
		return (text.length() > 0);
	}
	
	public MapPlace(JSONObject place) throws JSONException{
		label = place.optString(FieldKey.LABEL.key);
		text = place.getString(FieldKey.TEXT.key);
		
		// A missing or JSON-null coords entry leaves coordinates null; a malformed one is caught
		// below with the same result.
		if (place.isNull(LocationKey.COORDINATES.key)){
			return;
		}
		
		try {
			JSONObject coords = place.getJSONObject(LocationKey.COORDINATES.key);
			coordinates = new LatLng(coords.getDouble(CoordinateKey.LATITUDE.key), coords.getDouble(CoordinateKey.LONGITUDE.key));
		} catch (JSONException e) { /* leave coordinates set to null */ }
	}
	
	public MapPlace(String text){
		this.label = "";
		this.text = text;
	}
}
