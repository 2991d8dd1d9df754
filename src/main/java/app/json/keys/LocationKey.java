package app.json.keys;

/**
 * Keys for identifying location data in JSON content
 */
public enum LocationKey {
	ADD_TO_CONTACTS ("addToContacts"),
	/**
	 * Holds lat and lon. A missing or null value leaves MapPlace coordinates unset.
	 */
	COORDINATES ("coords"),
	DEFAULT_ICON ("defaultIcon"),
	DEFAULT_IMAGE ("defaultImage"),
	ICON ("icon"),
	IMAGE ("image"),
	VALUES ("values");
	
	public final String key;
	
	LocationKey(String key){
		this.key = key;
	}
}
