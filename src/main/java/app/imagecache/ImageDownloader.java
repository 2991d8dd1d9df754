/*
 * Downloads one image, decodes it scaled to the screen, saves it to its cache file and hands it to
 * a callback. ImageLoadTask runs download, decodeBitmap and saveToCache on a pool thread, then
 * delivers a BitmapDrawable on the main thread in onPostExecute. The callback field is shared with
 * ImageCache: clearing it suppresses delivery, and a null callback marks the downloader finished.
 */
package app.imagecache;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.util.DisplayMetrics;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageDownloader {
    public final Resources resources;
    public final File cacheFile;
    public final URL url;
    public DrawableCallback callback;

    public ImageDownloader(URL url, File cacheFile, Resources resources,
                    DrawableCallback callback) {
        this.cacheFile = cacheFile;
        this.callback = callback;
        this.resources = resources;
        this.url = url;
    }

    /**
     * A bounds-only decode reads the size, the screen is swapped to match the image's orientation,
     * and the sample size doubles while both halved dimensions still exceed it. Example: a
     * 4000x3000 image on a 1080x1920 portrait screen is compared against 1920x1080; the halves are
     * 2000x1500, both above, so the size becomes 2, then 1000x750 stops the loop, and the decoded
     * bitmap is 2000x1500.
     */
    public final Bitmap decodeBitmap(byte[] data) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);

        final DisplayMetrics dm = resources.getDisplayMetrics();
        final boolean imagePortrait = options.outHeight > options.outWidth;
        final boolean screenPortrait = dm.heightPixels > dm.widthPixels;
        final int displayWidth;
        final int displayHeight;
        if (imagePortrait && screenPortrait || !imagePortrait && !screenPortrait) {
            displayWidth = dm.widthPixels;
            displayHeight = dm.heightPixels;
        } else {
            displayWidth = dm.heightPixels;
            displayHeight = dm.widthPixels;
        }

        int sampleSize = 1;
        if (options.outHeight > displayHeight || options.outWidth > displayWidth) {
            final int halfHeight = options.outHeight / 2;
            final int halfWidth = options.outWidth / 2;
            while ((halfHeight / sampleSize) > displayHeight
                    && (halfWidth / sampleSize) > displayWidth) {
                sampleSize *= 2;
            }
        }

        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

    public final byte[] download() throws IOException {
        HttpURLConnection uc = null;
        try {
            uc = (HttpURLConnection) url.openConnection();
            // The connect timeout is 10000 ms and the read timeout 600000 ms; the connection is
            // disconnected in finally even when reading throws.
            uc.setConnectTimeout(10000);
            uc.setReadTimeout(60 * 10000);
            try (InputStream is = uc.getInputStream()) {
                return readStream(is);
            }
        } finally {
            if (uc != null)
                uc.disconnect();
        }
    }

    public final byte[] readStream(InputStream stream) throws IOException {
        try (BufferedInputStream inputStream = new BufferedInputStream(stream);
             ByteArrayOutputStream baos = new ByteArrayOutputStream()) {
            final byte[] buffer = new byte[16384];
            // Copies the stream in 16 KiB chunks until read returns -1.
            for (int n; (n = inputStream.read(buffer)) != -1; ) {
                baos.write(buffer, 0, n);
            }
            return baos.toByteArray();
        }
    }

    public final void saveToCache(Bitmap bitmap) throws IOException {
        // Writes WEBP at quality 100 to a temp file in the cache directory, then renames it onto
        // the cache file so that name appears only after writing; a missing directory makes
        // createTempFile throw.
        final File tempFile = File.createTempFile("tmp-", "-" + cacheFile.getName(),
                cacheFile.getParentFile());
        try (FileOutputStream fileStream = new FileOutputStream(tempFile)) {
            try (BufferedOutputStream outputStream = new BufferedOutputStream(fileStream)) {
                bitmap.compress(Bitmap.CompressFormat.WEBP, 100, outputStream);
                outputStream.flush();
            }
            tempFile.renameTo(cacheFile);
        }
    }

    public static class ImageLoadTask extends AsyncTask<Void, Void, Bitmap> {

        public final ImageDownloader downloader;

        public ImageLoadTask(ImageDownloader downloader) {
            this.downloader = downloader;
        }

        @Override
        public Bitmap doInBackground(Void... params) {
            Bitmap result = null;
            try {
                byte[] data = downloader.download();
                Bitmap bitmap = downloader.decodeBitmap(data);
                if (bitmap != null) {
                    // A save failure throws before result is set, so the image is then not
                    // delivered at all.
                    downloader.saveToCache(bitmap);
                    result = bitmap;
                }
            } catch (Exception | OutOfMemoryError ignored) {
            }
            return result;
        }

        @Override
        public void onPostExecute(Bitmap result) {
            try {
                // A null callback means the download was cancelled or already delivered; callback
                // exceptions are swallowed, and clearing the callback afterwards lets
                // removeFinished drop this downloader.
                if (result != null && downloader.callback != null) {
                    downloader.callback.onDrawableReady(
                            new BitmapDrawable(downloader.resources, result));
                }
            } catch (Exception ignored) {
            }
            downloader.callback = null;
        }
    }
}
