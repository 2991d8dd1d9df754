/*
 * Receives the stored content JSON on the main thread after an update.
 */
package app.update;

import androidx.annotation.NonNull;

import org.json.JSONObject;

public interface UpdateListener {
    void onDataLoaded(@NonNull final JSONObject content);
}
