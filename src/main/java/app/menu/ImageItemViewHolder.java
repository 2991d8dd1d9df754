package app.menu;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.BaseResponse;
import app.imagecache.DrawableCallback;
import app.imagecache.ImageCache;
import app.imagecache.ImageDownloader;
import app.ui.binding.SocialMediaGridItemBinding;

/**
 * Container for an icon in a grid. See social_media_grid_item.xml.
 */
public class ImageItemViewHolder extends RecyclerView.ViewHolder implements DrawableCallback {
    public final ImageView iconView;
    public final View itemView;
    public ImageDownloader pendingRequest;

    public ImageItemViewHolder(SocialMediaGridItemBinding viewBinding) {
        super(viewBinding.rootLayout);
        this.itemView = viewBinding.rootLayout;
        this.iconView = viewBinding.imageViewIcon;
    }

    @Override
    public void onDrawableReady(Drawable drawable) {
        // Shows the icon, then clears the reference so that onViewRecycled() never touches a request that has
        // already delivered.
        this.showIcon(drawable);
        this.pendingRequest = null;
    }

    public final void showIcon(Drawable drawable) {
        // A null drawable is ignored, leaving the view's current image and visibility as they
        // were.
        if (drawable == null) {
            return;
        }
        try {
            this.iconView.setImageDrawable(drawable);
            this.iconView.setVisibility(View.VISIBLE);
        } catch (Exception ex) {
            // Ignore errors while setting the icon.
        }
    }

    public final void bindSection(BaseResponse section, ImageCache imageLoader) {
        String name = section.iconUrl;
        // iconUrl must not be null. An empty one hides the icon. A cache miss leaves it unchanged,
        // since showIcon ignores null.
        if (name.length() > 0) {
            Drawable drawable = imageLoader.loadDrawable(name);
            this.showIcon(drawable);
        } else {
            this.iconView.setVisibility(View.GONE);
        }
    }
}
