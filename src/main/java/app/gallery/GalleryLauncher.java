/*
 * Turns a list of photos into the JSON payload that ImageGalleryActivity reads, then starts that
 * activity, either directly through launch or as a click listener. The constructor converts each
 * PhotoItem into an object holding its URL under IMAGE_URL_MEDIUM. launch wraps that array with a
 * section type, a localized title and a design id, serializes the result into the "jsonContent"
 * extra and starts the activity. The photo array is built once and reused by every launch.
 */
package app.gallery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.synoro.infoapp.framework.imagegallery.ImageGalleryActivity;

import app.SectionType;
import app.json.keys.ContentKey;
import app.json.keys.FieldKey;
import app.json.keys.SectionKey;
import app.binding.R;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GalleryLauncher implements View.OnClickListener {
    /**
     * Only the constructor fills this array, and it leaves out any item whose put throws
     * JSONException, so the array can be shorter than the input list.
     */
    public final JSONArray photoJson = new JSONArray();

    public GalleryLauncher(@NonNull final List<PhotoItem> list) {
        for (final PhotoItem item : list) {
            try {
                final JSONObject itemJson = new JSONObject();
                itemJson.put(FieldKey.IMAGE_URL_MEDIUM.key, item.url);
                this.photoJson.put(itemJson);
            } catch (JSONException ignored) {}
        }
    }

    public void launch(@NonNull final Context context) {
        try {
            // Outer JSON object
            final JSONObject outer = new JSONObject();
            outer.put(ContentKey.SECTION_TYPE.key, SectionType.SectionTypeGallery.value);
            outer.put(FieldKey.TITLE.key, context.getString(R.string.gallery_title));
            outer.put(ContentKey.DESIGN_ID.key, 9);

            // Photo list
            outer.put(SectionKey.PHOTO.key, this.photoJson);

            // Create intent with JSON data
            final Bundle bundle = new Bundle();
            // The whole object travels as a single string, so the receiving activity has to parse
            // it back into JSON.
            bundle.putString("jsonContent", outer.toString());
            final Intent intent = new Intent(context, ImageGalleryActivity.class);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
        catch (JSONException ignored) {}
    }

    @Override
    public void onClick(@NonNull final View view) {
        final Context context = view.getContext();
        if (context != null) {
            launch(context);
        }
    }
}
