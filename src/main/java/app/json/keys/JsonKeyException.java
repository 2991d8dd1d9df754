/*
 * Checked exception for JSON key lookups, optionally carrying the underlying cause.
 */
package app.json.keys;

@SuppressWarnings("serial")
public class JsonKeyException extends Exception {
	public JsonKeyException(String message){
		super(message);
	}
	
	public JsonKeyException(String message, Throwable e){
		super(message,e);
	}
}
