package app.menu;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.imagecache.ImageCache;
import app.imagecache.ImageDownloader;
import app.ui.binding.SocialMediaGridItemBinding;

import java.util.ArrayList;

/**
 * The RecyclerView adapter is a controller. It gets content from the JSON object file
 * and passes it into the view (icons and text).
 */
public class ImageSectionAdapter extends RecyclerView.Adapter {
    public final LayoutInflater inflater;
    public ArrayList<MenuItemSection> pendingItems = new ArrayList<>();
    public final ArrayList<MenuItemSection> items = new ArrayList<>();
    public final ImageCache imageLoader;

    public ImageSectionAdapter(ImageCache imageLoader, LayoutInflater inflater) {
        this.imageLoader = imageLoader;
        this.inflater = inflater;
        // Apply pending updates.
        this.appendPending();
    }

    /**
     * Appends every pending item without clearing items or pendingItems. A second call adds the
     * same sections again, so reset must come first.
     */
    public void appendPending() {
        for (MenuItemSection item : this.pendingItems) {
            this.items.add(item);
            // After the add, getItemCount() - 1 is the index of the item just appended.
            this.notifyItemInserted(this.getItemCount() - 1);
        }
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SocialMediaGridItemBinding viewBinding =
                SocialMediaGridItemBinding.inflate(this.inflater, parent, false);
        return new ImageItemViewHolder(viewBinding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageItemViewHolder itemHolder = (ImageItemViewHolder) holder;
        MenuItemSection item = this.items.get(position);

        // Default fallback text if no icon can be loaded.
        itemHolder.iconView.setContentDescription(item.title);

        // Copy click action from section.
        View.OnClickListener clickListener = item.createClickListener("");
        if (clickListener != null) {
            itemHolder.itemView.setOnClickListener(clickListener);
            itemHolder.itemView.setClickable(true);
            itemHolder.itemView.setFocusable(true);
        } else {
            // A recycled row must not keep the listener of the section it showed before.
            itemHolder.itemView.setOnClickListener(null);
            itemHolder.itemView.setClickable(false);
            itemHolder.itemView.setFocusable(false);
        }

        // Copy icon from section. Take it from the cache,
        // or request the icon now and apply it later.
        String name = item.iconName;
        // iconName must not be null. An empty name starts no download.
        if (name.length() > 0) {
            Drawable drawable = imageLoader.loadDrawable(name);
            if (drawable != null) {
                // Show the preloaded icon.
                itemHolder.showIcon(drawable);
            } else {
                // Show the fallback icon while the icon request is pending.
                itemHolder.bindSection(item, imageLoader);
                // Request the icon.
                itemHolder.pendingRequest = imageLoader.requestImage(name, itemHolder);
            }
        } else {
            // Section does not have an icon. Show the fallback icon.
            itemHolder.bindSection(item, imageLoader);
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        ImageItemViewHolder itemHolder = (ImageItemViewHolder) holder;
        ImageDownloader pendingRequest = itemHolder.pendingRequest;
        if (pendingRequest != null) {
            pendingRequest.callback = null;
            itemHolder.pendingRequest = null;
        }
    }
}
