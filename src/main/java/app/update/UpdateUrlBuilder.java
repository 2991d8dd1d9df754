/*
 * Builds the update-check URL for a content id from what is stored locally. It reads the content's
 * version and design id, adds the id and stored version of each subsection whose file exists, and
 * formats these with the app id onto the base URL.
 */
package app.update;

import androidx.annotation.NonNull;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.json.keys.ContentKey;
import app.json.keys.SectionKey;

public class UpdateUrlBuilder {
    public final String appId;
    public final JsonStore store;

    public UpdateUrlBuilder(@NonNull final String appId, @NonNull final JsonStore store) {
        this.appId = appId;
        this.store = store;
    }

    /**
     * The String.format below formats the %d values in Locale.US, so the server gets ASCII digits
     * whatever the device locale.
     */
    public URL buildUrl(final int contentId)
            throws StoreException, JSONException, MalformedURLException {
        // Current design_id and content_version
        int contentVersion = 0;
        int designId = 0;
        // Comma-separated section id/version pairs; empty when none are stored
        StringBuilder sectionIdsVersions = new StringBuilder();
        // kiosk is always 0
        int kiosk = 0;

        // A missing or unparsable content file throws StoreException, and a missing
        // CONTENT_VERSION or DESIGN_ID throws JSONException. Neither is caught here.
        JSONObject contentJson = this.store.readJson(this.store.fileFor(contentId));

        contentVersion = contentJson.getInt(ContentKey.CONTENT_VERSION.key);
        designId = contentJson.getInt(ContentKey.DESIGN_ID.key);
        {
            SectionKey key = SectionKey.SUBSECTIONS;
            // isNull is true for an absent key as well as for JSON null, so content without
            // subsections sends an empty section_ids_versions.
            if (!contentJson.isNull(key.key)) {
                JSONArray subsections = contentJson.getJSONArray(key.key);
                for (int i = 0; i < subsections.length(); ++i) {
                    try {
                        // A non-object entry, or a stored section lacking CONTENT_VERSION, throws
                        // JSONException. That exception is not caught and aborts buildUrl.
                        JSONObject subsection = subsections.getJSONObject(i);
                        final int sectionId = ContentKey.SECTION_ID.getInt(subsection);
                        // A subsection with no stored file is left out of the list. An unreadable
                        // one throws StoreException, which is caught below, so it is skipped as
                        // well.
                        JSONObject sectionJson =
                                this.store.fileFor(sectionId).exists() ?
                                        this.store.readJson(this.store.fileFor(sectionId))
                                        : null;
                        if (sectionJson != null) {
                            final int sectionVersion =
                                    sectionJson.getInt(ContentKey.CONTENT_VERSION.key);

                            if (sectionIdsVersions.length() > 0) {
                                sectionIdsVersions.append(",");
                            }
                            // Pairs are flattened into one list, so section 12 at version 3 and
                            // section 15 at version 7 give "12,3,15,7".
                            sectionIdsVersions.append(sectionId);
                            sectionIdsVersions.append(",");
                            sectionIdsVersions.append(sectionVersion);
                        }
                    } catch (StoreException ignored) {}
                }

                if(sectionIdsVersions.length() == 0) {
                    sectionIdsVersions = new StringBuilder("");
                }
            }
        }

        // The base URL comes from the update.url system property when it is set, else from the
        // built-in default. For example, app id abc, content 42, version 5, design 4 and the pairs
        // above yield
        // "?app_id=abc&content_id=42&content_version=5&design_id=4&design_version=0&section_ids_versions=12,3,15,7&kiosk=0".
        String url = String.format(Locale.US,
            System.getProperty("update.url", "https://api.vendor.example/infoapp/check_updates.php") + "?app_id=%s&content_id=%d&" +
            "content_version=%d&design_id=%d&design_version=%d&section_ids_versions=%s&kiosk=%d",
            this.appId,
            contentId,
            contentVersion,
            designId,
            0, /* design_version is always 0 */
            sectionIdsVersions.toString(),
            kiosk
        );

        return new URL(url);
    }
}
