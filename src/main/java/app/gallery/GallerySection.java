/*
 * Parses a section's photo list into PhotoItems, reading the array under the same PHOTO key that
 * GalleryLauncher writes.
 */
package app.gallery;

import androidx.annotation.NonNull;

import app.BaseResponse;
import app.json.keys.SectionKey;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GallerySection extends BaseResponse {
    public final ArrayList<PhotoItem> photos = new ArrayList<>();

    public GallerySection(final int contentId, @NonNull final JSONObject json) {
        super(contentId, json);
        try {
            // A missing or non-array PHOTO value leaves photos empty, and entries that are not
            // objects are skipped one at a time.
            final JSONArray subsections = json.getJSONArray(SectionKey.PHOTO.key);
            for (int i = 0; i < subsections.length(); ++ i) {
                try {
                    JSONObject subsection = subsections.getJSONObject(i);
                    photos.add(new PhotoItem(subsection));
                } catch (JSONException ignored) {}
            }
        } catch (JSONException ignored) {}
    }
}
