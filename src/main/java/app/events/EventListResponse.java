/*
 * Turns a response's content array into EventItem objects, keeping the array's order.
 */
package app.events;

import app.BaseResponse;
import app.json.keys.JsonKeyException;
import app.json.keys.SectionKey;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventListResponse extends BaseResponse {

    public final ArrayList<EventItem> events = new ArrayList<>();

    public EventListResponse(int contentId, JSONObject object) {
        super(contentId, object);
        JSONArray array;
        try {
            // A missing or non-array content field throws here and is caught below, so events
            // stays empty instead of failing the response.
            array = object.getJSONArray(SectionKey.CONTENT.key);
            addItems(events, array);
        } catch (JSONException exception) {
            // no content array: the list stays empty
        }
    }

    private void addItems(ArrayList<EventItem> list, JSONArray array) {
        // A malformed entry drops only itself. Example: with three entries where the second lacks
        // a date, the list holds the first and third.
        for (int i = 0; i < array.length(); i++) {
            try {
                JSONObject item = array.getJSONObject(i);
                EventItem eventItem = new EventItem(item);
                list.add(eventItem);
            } catch (JSONException | JsonKeyException exception) {
                // skip items that cannot be parsed
            }
        }
    }
}
