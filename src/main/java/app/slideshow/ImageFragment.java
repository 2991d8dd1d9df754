/*
 * Shows one slideshow image. onCreate reads the image URL from the fragment arguments under
 * ImagePagerAdapter.KEY_DRAWABLE. onCreateView then loads the URL through ImageCache into a
 * full-size, center-cropped ImageView.
 */
package app.slideshow;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.imagecache.ImageCache;

public class ImageFragment extends Fragment {

    public String imageUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = getArguments();
        if (args != null) {
            // A missing key falls back to an empty string, so imageUrl is not null after onCreate.
            imageUrl = args.getString(ImagePagerAdapter.KEY_DRAWABLE, "");
        } else {
            imageUrl = "";
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Context context = getContext();
        // Returning null leaves the fragment with no view for this page.
        if (context == null || imageUrl == null) {
            return null;
        }
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        try {
            // A new ImageCache is created for each view built, and the drawable is loaded on the
            // calling thread.
            ImageCache loader = new ImageCache(context);
            Drawable drawable = loader.loadDrawable(imageUrl);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageDrawable(drawable);
        } catch (OutOfMemoryError error) {
            // image too large to load: the view stays empty
        }
        return imageView;
    }
}
