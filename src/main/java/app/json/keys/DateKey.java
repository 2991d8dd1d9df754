package app.json.keys;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public enum DateKey {
	DATE ("date"),
	END_DATE ("endDate"),
	START_DATE ("startDate");
	
	public final String key;
	
	DateKey(String key){
		this.key = key;
	}
	
	/**
	 * Pulls a Date object from a JSONObject
	 * A <code>JsonKeyException</code> needs to be wrapping whatever exceptions can be thrown
	 * 
	 * @param json The JSONObject to retrieve the date from
	 * @return The Date extracted from the JSONObject
	 * @throws JsonKeyException
	 */
	public Date getDate(JSONObject json) throws JsonKeyException{
		try{
			return parseDate(json);
		}catch(ParseException | JSONException | JsonKeyException e){
			// All three failure types are wrapped so callers handle one checked exception, with
			// the key name in the message.
			throw new JsonKeyException("JSONDateKeys error for " + key, e);
		}
	}
	
	/**
	 * Parses a date out of a JSONObject
	 * 
	 * @param json The JSONObject to retrieve the date from
	 * @return The Date extracted from the JSONObject
	 * @throws ParseException
	 * @throws JSONException
	 * @throws JsonKeyException
	 */
	public final Date parseDate(JSONObject json) throws ParseException, JSONException, JsonKeyException{
		// A new formatter on each call keeps the non-thread-safe SimpleDateFormat unshared. No
		// zone is set, so the offset written in the string decides the instant.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ssZZZZZ", Locale.US);
		// A missing key throws JSONException, which getDate wraps.
		String dateStr = json.getString(key);
		Date date = formatter.parse(dateStr);
		
		if (date == null){
			throw new JsonKeyException("Null date for "+dateStr);
		}
		
		return date;
	}
	
	/**
	 * Always writes UTC, so the offset is "+0000". For example, time 0 becomes "1970-01-01
	 * 00:00:00+0000", which parseDate reads back.
	 */
	public void putDate(JSONObject json, long time) throws JSONException{
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ssZZZZZ", Locale.US);
		formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
		
		Date d = new Date(time);
		String dateStr = formatter.format(d);
		json.put(key,dateStr);
	}
}
