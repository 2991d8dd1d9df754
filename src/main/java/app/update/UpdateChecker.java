/*
 * Checks a server for updated content and stores the files it lists. UpdateTask builds the update
 * URL from stored content and fetches the feed on a background thread. It downloads each listed
 * file of section type 2 into the JsonStore. Then, on the main thread, it reloads the stored JSON
 * for contentId and passes it to the listener. Nothing in UpdateChecker starts the task; a caller
 * creates an UpdateTask with the checker and executes it.
 */
package app.update;

import android.content.Context;
import android.os.AsyncTask;

import androidx.annotation.NonNull;

import app.binding.R;

import java.io.IOException;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.json.keys.ContentKey;
import app.json.keys.FieldKey;
import app.json.keys.SectionKey;

public class UpdateChecker {
    public static class UpdateTask extends AsyncTask<Void, Void, Boolean> {
        public final UpdateChecker checker;

        public UpdateTask(UpdateChecker checker) {
            this.checker = checker;
        }

        @Override
        public Boolean doInBackground(Void... voids) {
            // Get update feed and construct a JSON object from it
            try {
                final URL updateUrl = this.checker.urlBuilder.buildUrl(this.checker.contentId);
                final String updateResponse = this.checker.fetcher.fetch(updateUrl);
                final JSONObject updateJson = new JSONObject(updateResponse);

                JSONArray files = updateJson.getJSONArray(SectionKey.DOWNLOAD_FILES.key);
                // Each entry has its own try, so a malformed entry or a failed download skips only
                // that file.
                for (int i = 0; i < files.length(); ++ i) {
                    try {
                        JSONObject file = files.getJSONObject(i);
                        final int sectionType = ContentKey.SECTION_TYPE.getInt(file);
                        final String fileUrl = FieldKey.PATH.getString(file);
                        final String fileName = FieldKey.FILENAME.getString(file);

                        // Only files of section type 2 are downloaded
                        if (sectionType == 2) {
                            String downloadedFile = this.checker.fetcher.fetch(new URL(fileUrl));
                            this.checker.store.writeFile(downloadedFile, fileName);
                        }
                    } catch (JSONException | IOException ignored) {}
                }

                // The result is true whenever the feed lists at least one file, even if none was
                // of type 2 or every download failed. Any earlier failure gives false, including
                // having no stored content to build the URL from.
                return files.length() > 0;
            } catch (Exception e) {
                return false;
            }
        }

        @Override
        public void onPostExecute(Boolean fetched) {
            if (fetched == null) {
                fetched = false;
            }

            try {
                // Only the top-level content file is reloaded, not the section files just written.
                // A read failure or an exception from the listener is swallowed.
                if (fetched) {
                    // New data was fetched: load the stored JSON and notify the listener.
                    JSONObject content = this.checker.store.loadJson(this.checker.contentId);
                    if (this.checker.listener != null) {
                        this.checker.listener.onDataLoaded(content);
                    }
                }
            } catch (Exception ignored) {}
        }
    }

    public final int contentId;
    public final JsonStore store;
    public final UpdateUrlBuilder urlBuilder;
    public final HttpFetcher fetcher = new HttpFetcher();
    public UpdateListener listener;

    public UpdateChecker(@NonNull final Context context,
                         final int contentId,
                         @NonNull final UpdateListener listener) {
        this.contentId = contentId;
        this.listener = listener;
        this.store = new JsonStore(context);
        this.urlBuilder = new UpdateUrlBuilder(context.getString(R.string.app_id), store);
    }
}
