/*
 * Parses one menu item's JSON into the flags and URL the adapters use. The section type chooses
 * the activity to open and whether the item is a detail item. For web, video gallery and social
 * media types it also sets a URL. createClickListener turns these into a URL listener, an activity
 * listener or null. hasWebUrl lets MenuPresenter move up to four such items into its grid.
 */
package app.menu;

import android.app.Activity;
import android.view.View;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import app.json.keys.ContentKey;
import app.json.keys.FieldKey;

import app.BaseResponse;
import app.DataLoadException;
import app.SectionType;

/**
 * Stores the content for one menu item.
 */
public class MenuItemSection extends BaseResponse {
    public static final Pattern URL_PATTERN = Pattern.compile(
            "^https?://([^/]+\\.)?(facebook|instagram|twitter|youtube)\\.com/.*$",
            Pattern.CASE_INSENSITIVE);

    public boolean isDetail = false;
    public boolean hasWebUrl = false;
    public Class<? extends Activity> activityClass;
    public String url = "";

    public MenuItemSection(int sectionId, JSONObject json) throws DataLoadException {
        super(sectionId, json);

        try {
            this.parseSection(json);
        } catch (JSONException | DataLoadException ex) {
            throw new DataLoadException("Unable to create MenuItemSection", ex);
        }
    }

    public View.OnClickListener createClickListener(String iconUrl) {
        // A URL takes priority over an activity class. With neither, null is returned and the
        // adapters clear the row's listener.
        if (this.url.length() > 0) {
            return new UrlClickListener(this.url);
        }
        if (this.activityClass == null) {
            return null;
        }
        return new SectionClickListener(this.activityClass, this.contentId, iconUrl);
    }

    public final void parseSection(JSONObject json) throws DataLoadException, JSONException {
        // A missing or non-numeric type key throws JSONException here.
        SectionType type = SectionType.fromValue(json.getInt(ContentKey.SECTION_TYPE.key));

        this.isDetail = (type == SectionType.SectionTypeDetail);
        this.activityClass = type.activityClass;

        // Set URL for certain section types.
        if (type == SectionType.SectionTypeWebView ||
                type == SectionType.SectionTypeVideoGallery) {

            this.url = json.getString(FieldKey.URL.key);
            // Check if the URL points to a social media site.
            Matcher matches = URL_PATTERN.matcher(this.url);
            this.hasWebUrl = matches.matches();

        } else if (type == SectionType.SectionTypeSocialMedia) {
            int service = json.getInt(ContentKey.SERVICE.key);
            String profileId = json.getString(FieldKey.PROFILE_ID.key);
            switch (service) {
                case 0:
                    this.url = "https://facebook.com/" + profileId;
                    break;
                case 1:
                    this.url = "https://twitter.com/" + profileId;
                    break;
                default:
                    throw new DataLoadException("Unknown social media service: " + service);
            }

            // A built social URL counts as a web URL without the pattern check.
            this.hasWebUrl = true;
        }
    }
}
