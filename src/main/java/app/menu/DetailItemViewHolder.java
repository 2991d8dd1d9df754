package app.menu;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.imagecache.DrawableCallback;
import app.imagecache.ImageCache;
import app.imagecache.ImageDownloader;
import app.ui.binding.ActivityMenuListItemBinding;

/**
 * Container for icon and text in a list. See activity_menu_list_item.xml.
 */
public class DetailItemViewHolder extends RecyclerView.ViewHolder implements DrawableCallback {
    public final View itemView;
    public final View arrowView;
    public final ImageView iconView;
    public final ImageView badgeView;
    public final TextView titleView;
    public final TextView subtitleView;

    /**
     * Set by the adapter on every bind, from its detail mode and the section's isDetail.
     */
    public boolean isPrimary = false;
    public ImageDownloader pendingRequest;

    public DetailItemViewHolder(ActivityMenuListItemBinding viewBinding) {
        super(viewBinding.rootLayout);
        this.itemView = viewBinding.rootLayout;
        this.titleView = viewBinding.textViewTitle;
        this.subtitleView = viewBinding.textViewSubtitle;
        this.arrowView = viewBinding.containerImage;
        this.iconView = viewBinding.imageView;
        this.badgeView = viewBinding.imageViewIcon;
    }

    /**
     * Shows a delivered icon in place of the badge. Unlike the grid holders, a null drawable is
     * not filtered out.
     */
    public final void showIcon(Drawable drawable) {
        try {
            this.iconView.setImageDrawable(drawable);
            this.iconView.setVisibility(View.VISIBLE);
            this.badgeView.setVisibility(View.GONE);
            this.arrowView.setVisibility(View.VISIBLE);
        } catch (Exception ex) {
            // Ignore errors while setting the icon.
        }
    }

    public final void bindSection(String name, ImageCache imageLoader) {
        // name is the icon passed by the adapter and must not be null. An empty one hides the
        // arrow.
        if (name.length() > 0) {
            // Show the badge icon, if a name is available.
            Drawable image = imageLoader.loadDrawable(name);
            this.badgeView.setImageDrawable(image);
            this.badgeView.setVisibility(View.VISIBLE);
            this.arrowView.setVisibility(View.VISIBLE);
        } else  {
            // Don't show an arrow.
            this.arrowView.setVisibility(View.GONE);
        }
        // The main icon stays hidden until showIcon delivers a drawable.
        this.iconView.setVisibility(View.GONE);
    }

    @Override
    public void onDrawableReady(Drawable drawable) {
        this.showIcon(drawable);
        // Cleared after showing, so onViewRecycled() never touches a request that has already delivered.
        this.pendingRequest = null;
    }
}
