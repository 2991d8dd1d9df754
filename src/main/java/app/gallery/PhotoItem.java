/*
 * Holds one photo URL, given directly or read from JSON.
 */
package app.gallery;

import androidx.annotation.NonNull;

import app.json.keys.FieldKey;

import org.json.JSONObject;

public class PhotoItem {
    public final String url;

    public PhotoItem(@NonNull final String url) {
        this.url = url;
    }

    public PhotoItem(@NonNull final JSONObject json) {
        // A missing key yields an empty string rather than null.
        this.url = json.optString(FieldKey.IMAGE_URL_MEDIUM.key);
    }
}
