/*
 * Holds the title and icon views of one grid cell that TextSectionAdapter binds. The adapter
 * either shows a cached icon through showIcon, or shows the fallback from bindSection and stores
 * the icon request in pendingRequest. That request later calls onDrawableReady, unless
 * onViewRecycled has already cleared its callback.
 */
package app.menu;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.BaseResponse;
import app.imagecache.DrawableCallback;
import app.imagecache.ImageCache;
import app.imagecache.ImageDownloader;
import app.ui.binding.MenuGridItemBinding;

/**
 * Container for icon and text in a grid. See menu_grid_item.xml.
 */
public class IconItemViewHolder extends RecyclerView.ViewHolder implements DrawableCallback {
    public final View itemView;
    public final TextView titleView;
    public final ImageView iconView;
    /**
     * Set by the adapter when an icon is requested, and null when nothing is pending.
     */
    public ImageDownloader pendingRequest;

    public IconItemViewHolder(MenuGridItemBinding viewBinding) {
        super(viewBinding.menuLayout);
        this.itemView = viewBinding.menuLayout;
        this.titleView = viewBinding.labelText;
        this.iconView = viewBinding.icon;
    }

    @Override
    public void onDrawableReady(Drawable drawable) {
        this.showIcon(drawable);
        // Cleared after showing, so onViewRecycled() never touches a request that has already delivered.
        this.pendingRequest = null;
    }

    public final void showIcon(Drawable drawable) {
        // A null drawable returns early and leaves the current image and visibility unchanged.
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
        // iconUrl must not be null. If the cache has no drawable for a non-empty name, showIcon
        // gets null and changes nothing. An empty name hides the icon.
        if (name.length() > 0) {
            Drawable drawable = imageLoader.loadDrawable(name);
            this.showIcon(drawable);
        } else {
            this.iconView.setVisibility(View.GONE);
        }
    }
}
