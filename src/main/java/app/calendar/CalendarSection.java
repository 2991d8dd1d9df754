/*
 * Builds the list of calendar events from a section's EVENTS array, keeping only events that have
 * not fully ended by the time the section is built. A missing EVENTS array fails the whole load
 * with DataLoadException, while a single malformed event is just skipped.
 */
package app.calendar;

import app.BaseResponse;
import app.DataLoadException;
import app.json.keys.JsonKeyException;
import app.json.keys.SectionKey;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CalendarSection extends BaseResponse {
    public final List<CalendarEvent> events = new ArrayList<>();
    public long currentTime;

    public CalendarSection(int contentId, JSONObject json) throws DataLoadException {
        super(contentId, json);
        try {
            // Must be set before the loop, because addEvent compares each event against it.
            currentTime = new Date().getTime();
            JSONArray jsonEvents = json.getJSONArray(SectionKey.EVENTS.key);
            for (int i = 0; i < jsonEvents.length(); i++) {
                try {
                    addEvent(jsonEvents, i);
                } catch (JSONException | JsonKeyException e) {
                    // Don't add malformed content
                }
            }
        } catch (JSONException e) {
            throw new DataLoadException("Missing EVENTS in JSON", e);
        }
    }

    public final void addEvent(JSONArray jsonEvents, int i) throws JsonKeyException, JSONException {
        JSONObject jsonEvent = jsonEvents.getJSONObject(i);
        CalendarEvent event = new CalendarEvent(jsonEvent, calendarName);
        // An event is dropped only when both its start and end lie before now; one that started
        // yesterday and ends tomorrow is kept.
        boolean addToList = !(event.startMillis < currentTime && event.endMillis < currentTime);
        if (addToList) {
            events.add(event);
        }
    }
}
