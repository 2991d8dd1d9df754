/*
 * Reads a whole file as text in a given charset while holding a shared lock on it. readFile opens
 * the stream and a buffered reader over it, then readLocked locks the stream's channel and drains
 * the reader into a string.
 */
package app.update;

import androidx.annotation.NonNull;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.charset.Charset;

public class JsonFileReader {
    public final Charset charset;

    public JsonFileReader(@NonNull final Charset charset) {
        this.charset = charset;
    }

    public String readFile(@NonNull final File file) throws IOException {
        try (FileInputStream fileInputStream = new FileInputStream(file);
             InputStreamReader inputStreamReader =
                     new InputStreamReader(fileInputStream, this.charset);
             BufferedReader bufferedReader =
                     new BufferedReader(inputStreamReader)) {
            return readLocked(fileInputStream, bufferedReader);
        }
    }

    @NonNull public final String readLocked(@NonNull final FileInputStream fileInputStream,
                                            @NonNull final Reader reader) throws IOException {
        // Shared/read lock to signal that a read is in progress
        try (FileChannel channel = fileInputStream.getChannel()) {
            // This is a shared lock over the whole file, from position 0 for Long.MAX_VALUE bytes.
            // Other shared locks are compatible with it, but an exclusive lock such as the one in
            // JsonStore.writeFile is not.
            final FileLock lock = channel.lock(0, Long.MAX_VALUE, true);
            try {
                char[] chars = new char[4096];
                StringBuilder sb = new StringBuilder();
                int numRead;
                while ((numRead = reader.read(chars, 0, chars.length)) != -1) {
                    sb.append(chars, 0, numRead);
                }
                return sb.toString();
            } finally {
                try {
                    // A failed release is ignored so that it cannot replace the string already
                    // returned or an exception already thrown.
                    lock.release();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
