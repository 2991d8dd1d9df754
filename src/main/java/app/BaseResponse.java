/*
 * Base model for a parsed section: the constructor fixes contentId first and then calls applyData,
 * which reads every other field from the JSON. applyData can be called again later to overwrite
 * those fields from a newer JSON, while contentId stays the same.
 */
package app;

import org.json.JSONObject;

import app.json.keys.ContentKey;
import app.json.keys.FieldKey;
import app.json.keys.LocationKey;

/**
 * The fields every section shares. Missing texts read as empty strings, never null.
 */
public class BaseResponse {
    public final int contentId;
    public String title = "";
    public String subtitle = "";
    public String iconName = "";
    public String iconUrl = "";
    public String calendarName = "";
    public int sectionType;

    public BaseResponse(int contentId, JSONObject json) {
        this.contentId = contentId;
        applyData(json);
    }

    public void applyData(JSONObject json) {
        title = FieldKey.TITLE.optString(json);
        subtitle = FieldKey.SUBTITLE.optString(json);
        iconName = json.optString(LocationKey.ICON.key);
        iconUrl = json.optString(LocationKey.DEFAULT_ICON.key);
        calendarName = FieldKey.CALENDAR_TITLE.optString(json);
        // optInt gives 0 when the key is missing or not a number; no SectionType has value 0, so
        // SectionType.fromValue would reject it.
        sectionType = json.optInt(ContentKey.SECTION_TYPE.key);
    }
}
