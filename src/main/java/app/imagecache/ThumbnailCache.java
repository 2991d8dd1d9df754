/*
 * Same caching as ImageCache, but stored in a thumbnails directory beside images; createDownloader
 * builds the same plain ImageDownloader as the base class.
 */
package app.imagecache;

import android.content.Context;
import android.content.res.Resources;

import java.io.File;
import java.net.URL;

public class ThumbnailCache extends ImageCache {
	public ThumbnailCache(Context context) {
		super(context, new File(new File(context.getFilesDir(), "AppResources"), "thumbnails"));
	}

	@Override
	public ImageDownloader createDownloader(URL u, File cacheFile,
			Resources resources, DrawableCallback callback) {
		return new ImageDownloader(u, cacheFile, resources, callback);
	}
}
