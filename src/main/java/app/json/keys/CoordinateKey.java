/*
 * Holds the JSON property names for a point's latitude and longitude.
 */
package app.json.keys;

public enum CoordinateKey {
	LATITUDE ("lat"),
	LONGITUDE ("lon");
	
	public final String key;
	
	CoordinateKey(String key){
		this.key = key;
	}
}
