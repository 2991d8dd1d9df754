/*
 * Parses one calendar event from JSON into title, location, body and start and end times in epoch
 * milliseconds, and writes it back as a JSON string for the detail screen.
 */
package app.calendar;

import app.json.keys.ContentKey;
import app.json.keys.DateKey;
import app.json.keys.FieldKey;
import app.json.keys.JsonKeyException;
import app.SectionType;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class CalendarEvent {
    public final String title;
    public final String calendarName;
    public final String location;
    public final String body;

    public long startMillis;
    public long endMillis;

    /**
     * calendarName comes from the caller, not the JSON; getString throws JSONException when title,
     * location or body is missing, so construction fails rather than leaving a field null.
     */
    public CalendarEvent(JSONObject json, String calendarName) throws JsonKeyException, JSONException {
        this.calendarName = calendarName;

        title = json.getString(FieldKey.TITLE.key);

        Date start = DateKey.START_DATE.getDate(json);
        Date end = DateKey.END_DATE.getDate(json);
        startMillis = start.getTime();
        endMillis = end.getTime();

        location = json.getString(FieldKey.LOCATION.key);
        body = json.getString(FieldKey.BODY.key);
    }

    /**
     * Also adds the calendar name under the calendar-title key, plus a section type and design id,
     * which the parsing constructor never reads.
     */
    public String toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put(FieldKey.TITLE.key, title);
        json.put(FieldKey.CALENDAR_TITLE.key, calendarName);
        json.put(FieldKey.LOCATION.key, location);
        json.put(FieldKey.BODY.key, body);

        DateKey.START_DATE.putDate(json, startMillis);
        DateKey.END_DATE.putDate(json, endMillis);

        json.put(ContentKey.SECTION_TYPE.key, SectionType.SectionTypeCalendarDetail.value);
        json.put(ContentKey.DESIGN_ID.key, 5);

        return json.toString();
    }
}
