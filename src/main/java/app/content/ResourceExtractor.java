/*
 * Manages one directory under the app's files directory: clearDirectory removes it recursively and
 * extractZip writes an archive into it. Extraction only adds or overwrites files and never removes
 * old ones, so a fresh copy requires clearing first.
 */
package app.content;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unpacks the bundled content into files/AppResources, where JsonStore and the image caches read
 * it.
 */
public class ResourceExtractor {
    public final File directory;

    public ResourceExtractor(Context context) {
        this.directory = new File(context.getFilesDir(), "AppResources");
    }

    /**
     * Deletes the file, or the directory with everything below it.
     */
    public void clearDirectory(File file) {
        // listFiles returns null for a plain file, which ends the recursion; children are deleted
        // first because File.delete fails on a directory that is not empty.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                clearDirectory(child);
            }
        }
        file.delete();
    }

    /**
     * Writes each entry of the zip under directory, keeping its path (json/1.json lands in
     * AppResources/json/1.json).
     */
    public void extractZip(InputStream input) throws IOException {
        ZipInputStream zip = new ZipInputStream(input);
        byte[] buffer = new byte[16384];
        for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
            File target = new File(directory, entry.getName());
            if (entry.isDirectory()) {
                target.mkdirs();
                continue;
            }
            // Parent directories are created here because an archive need not list a directory
            // entry before the files inside it.
            target.getParentFile().mkdirs();
            // FileOutputStream truncates an existing file; only this output is closed, and the zip
            // stream and input are left open for the caller.
            try (OutputStream output = new FileOutputStream(target)) {
                for (int n; (n = zip.read(buffer)) != -1; ) {
                    output.write(buffer, 0, n);
                }
            }
        }
    }
}
