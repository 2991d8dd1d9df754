/*
 * Shows one image, whose path arrives as the "imagePath" fragment argument, with a progress bar
 * until the image is ready. onCreateView first asks an ImageCache for the drawable. When none
 * comes back, it registers an ImageLoadCallback that later hides the progress bar and sets the
 * drawable. onDestroy calls cancelAll on that cache.
 */
package app.gallery;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.imagecache.DrawableCallback;
import app.imagecache.ImageCache;
import app.ui.binding.FragmentImageBinding;

public class ImageFragment extends Fragment {

    /**
     * The class is static and holds only the two views, so it keeps no reference to the fragment
     * itself.
     */
    public static class ImageLoadCallback implements DrawableCallback {
        public final ImageView imageView;
        public final ProgressBar progressBar;

        public ImageLoadCallback(ImageView imageView, ProgressBar progressBar) {
            this.imageView = imageView;
            this.progressBar = progressBar;
        }

        @Override
        public void onDrawableReady(@NonNull Drawable drawable) {
            this.progressBar.setVisibility(View.GONE);
            this.imageView.setImageDrawable(drawable);
        }
    }

    /**
     * This field is set only when a path is present, and each onCreateView with a path replaces
     * it. onDestroy therefore reaches only the latest cache, and it skips the call when the field
     * is null.
     */
    public ImageCache imageLoader;

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        FragmentImageBinding binding = FragmentImageBinding.inflate(inflater, container, false);

        // Get image path from arguments
        Bundle arguments = getArguments();
        // Without arguments or without a path, nothing is loaded and the layout is returned as
        // inflated.
        if (arguments != null) {
            final ImageView imageView = binding.imageView;
            final ProgressBar progressBar = binding.progressBar;
            final String imagePath = arguments.getString("imagePath");
            Drawable result;

            if (imagePath != null) {
                this.imageLoader = new ImageCache(imageView.getContext());
                result = this.imageLoader.loadDrawable(imagePath);
                if (result != null) {
                    progressBar.setVisibility(View.GONE);
                    imageView.setImageDrawable(result);
                } else {
                    imageLoader.requestImage(imagePath, new ImageLoadCallback(imageView, progressBar));
                }
            }
        }

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (imageLoader != null) {
            imageLoader.cancelAll();
        }
    }
}
