/*
 * Resolves image names to bundled drawables or cached files, and starts background downloads for
 * URLs that are not cached yet. cacheFileFor is the shared naming rule, so a URL given to
 * requestImage is later found by loadDrawable under the same string. Pending downloaders live in
 * the synchronized tasks list, which cancelAll and removeFinished prune by callback.
 */
package app.imagecache;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ImageCache {
	public final List<ImageDownloader> tasks = new ArrayList<>();
	public final File cacheDir;
	public final Resources resources;
	public final Resources.Theme theme;
	public final String packageName;
	public volatile boolean closed = false;

	public final HexEncoder hexEncoder = new HexEncoder();

	public ImageCache(Context context) {
		this(context, new File(new File(context.getFilesDir(), "AppResources"), "images"));
	}

	public ImageCache(Context context, File cacheDir) {
		this.cacheDir = cacheDir;
		this.packageName = context.getPackageName();
		this.resources = context.getResources();
		this.theme = context.getTheme();
	}

	public void cancelAll() {
		closed = true;
		synchronized (tasks) {
			for (ImageDownloader downloader : tasks) {
				downloader.callback = null;
			}
			tasks.clear();
		}
	}

	/**
	 * The name is the hex SHA-1 of the UTF-8 id, 40 characters long; if hashing fails it falls
	 * back to URL-encoding, and then to underscores for every non-alphanumeric character.
	 */
	public final File cacheFileFor(String id) {
		String fileName;
		try {
			MessageDigest digest = MessageDigest.getInstance("SHA-1");
			digest.update(id.getBytes(hexEncoder.charset));
			fileName = hexEncoder.toHex(digest.digest());
		} catch (Exception e) {
			try {
				fileName = URLEncoder.encode(id, hexEncoder.charset.name());
			} catch (UnsupportedEncodingException e1) {
				fileName = id.replaceAll("[^a-zA-Z0-9]", "_");
			}
		}
		return new File(cacheDir, fileName);
	}

	public Drawable loadDrawable(String name) {
		final int resId;
		// The name is lowercased for the resource lookup, where 0 means there is no bundled
		// drawable, so the cache file is tried instead; null comes back when neither exists or
		// decoding runs out of memory.
		resId = resources.getIdentifier(name.toLowerCase(Locale.US), "drawable", packageName);

		try {
			if (resId == 0) {
				File cacheFile = cacheFileFor(name);
				if (cacheFile.exists())
					return new BitmapDrawable(resources,
						BitmapFactory.decodeFile(cacheFile.getAbsolutePath()));
			} else
				return resources.getDrawable(resId, theme);
		} catch (Resources.NotFoundException ignored) {
		} catch (OutOfMemoryError ignored) {
		}
		return null;
	}

	public void removeFinished() {
		synchronized (tasks) {
			final List<ImageDownloader> cleanup = new ArrayList<>();
			// Finished entries are gathered first, because removing from the list while iterating
			// it would throw.
			for (ImageDownloader downloader : tasks)
				if (downloader.callback == null)
					cleanup.add(downloader);
			for (ImageDownloader downloader : cleanup)
				tasks.remove(downloader);
		}
	}

	public boolean isValidName(String name) {
		return name.length() > 0 && !"defaulticon".equals(name.toLowerCase(Locale.US));
	}

	public ImageDownloader requestImage(String url, DrawableCallback callback) {
		File cacheFile = cacheFileFor(url);
		// A file that is already cached means no download and a null return, as do a malformed URL
		// and a closed cache.
		if (!cacheFile.exists()) {
			try {
				URL u = new URL(url);
				// Proxy links carry the real image address in their "url" query parameter
				if (u.getHost().equals("imageproxy.example")) {
					Uri uri = Uri.parse(u.toString());
					u = new URL(uri.getQueryParameter("url"));
				}
				// The cache file stays keyed by the proxy link, not by the unwrapped address.
				final ImageDownloader downloader = createDownloader(u, cacheFile, resources,
					callback);
				synchronized (tasks) {
					// This is checked under the same lock that cancelAll clears under, after
					// cancelAll has set closed, so each downloader is either refused here or
					// detached there.
					if (closed) {
						downloader.callback = null;
						return null;
					}
					tasks.add(downloader);
				}
				new ImageDownloader.ImageLoadTask(downloader).executeOnExecutor(
					AsyncTask.THREAD_POOL_EXECUTOR);
				return downloader;
			} catch (MalformedURLException ignored) {
			}
		}
		return null;
	}

	public ImageDownloader createDownloader(URL url, File cacheFile, Resources resources,
		DrawableCallback callback) {
		return new ImageDownloader(url, cacheFile, resources, callback);
	}
}
