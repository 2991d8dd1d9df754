/*
 * Receives the drawable produced once a requested image becomes available.
 */
package app.imagecache;

import android.graphics.drawable.Drawable;

public interface DrawableCallback {
	void onDrawableReady(Drawable photoDrawable);
}
