/*
 * Maps each section kind to its JSON property name; SUBSECTIONS reads the property named sections,
 * not subsections.
 */
package app.json.keys;

/**
 * Keys for identifying section data in JSON content 
 */
public enum SectionKey {
	ADDRESS ("address"),
	CONTENT ("content"),
	DOWNLOAD_FILES ("download_files"),
	EMAIL ("email"),
	EVENTS ("events"),
	GALLERY ("gallery"),
	HOURS ("hours"),
	LOCATIONS ("locations"),
	PHONE ("phone"),
	PHOTO ("photo"),
	SUBSECTIONS ("sections"),
	WEB ("web");
	
	public final String key;
	
	SectionKey(String key){
		this.key = key;
	}
}
