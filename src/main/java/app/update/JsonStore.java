/*
 * Keeps JSON documents as files named by id under the app's AppResources/json directory. writeFile
 * stores content only if it parses as a JSON object and only under a name that resolves inside
 * that directory, and it writes under an exclusive lock. loadJson and readJson read a file back
 * through JsonFileReader under a shared lock and turn any read or parse failure into a
 * StoreException.
 */
package app.update;

import android.content.Context;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.charset.Charset;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonStore {
    public final File directory;
    public final Charset charset = Charset.forName("UTF-8");
    public final JsonFileReader jsonReader;

    public JsonStore(@NonNull final Context context) {
        File appResourcesDir = new File(context.getFilesDir(), "AppResources");
        this.directory = new File(appResourcesDir, "json");

        this.jsonReader = new JsonFileReader(charset);
    }

    @NonNull public final File fileFor(final int contentId) {
        // For example, id 42 maps to 42.json in the directory; the file may not exist yet.
        return new File(this.directory, contentId + ".json");
    }

    public void writeFile(final String media, final String fileName) throws IOException {
        File dest = new File(this.directory, fileName);
        // A name such as "../x.json" canonicalizes outside the directory and is rejected before
        // anything is opened.
        if (!isInDirectory(dest)) {
            throw new IOException("File name does not resolve inside " + this.directory.getPath());
        }

        // Only write the content when it parses as valid JSON.
        try {
            // The parse result is discarded. A JSONException skips the write silently, so invalid
            // content leaves any existing file unchanged.
            new JSONObject(media);

            // Write the data to disk by flushing the file output stream.
            // Opened for appending, so nothing is cut before the lock is held; the file is
            // truncated under the lock.
            try (FileOutputStream stream = new FileOutputStream(dest, true);
                 Writer writer = new OutputStreamWriter(stream, this.charset);
                 FileChannel channel = stream.getChannel()) {
                // Exclusive lock while the content is written
                FileLock lock = channel.lock();
                try {
                    // Truncation and the flush both happen while the lock is held. Without the
                    // flush, buffered characters could reach the file only when the writer closes,
                    // after the lock is released.
                    channel.truncate(0);
                    writer.write(media);
                    writer.flush();
                } finally {
                    try {
                        lock.release();
                    } catch (IOException ignored) {
                    }
                }
            }
        } catch (JSONException ignored) {
        }
    }

    private boolean isInDirectory(@NonNull final File file) throws IOException {
        // The trailing separator stops a sibling directory such as json2 from matching the prefix,
        // and it makes the directory itself fail the check.
        final String base = this.directory.getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(base);
    }

    public JSONObject loadJson(final int contentId) throws StoreException {
        final File file = fileFor(contentId);
        return readJson(file);
    }

    public final JSONObject readJson(final File file) throws StoreException {
        try {
            final String content = this.jsonReader.readFile(file);
            return new JSONObject(content);
        } catch (JSONException | IOException e) {
            throw new StoreException("Unable to retrieve JSON from " + file.getPath(), e);
        }
    }
}
