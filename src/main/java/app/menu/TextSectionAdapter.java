package app.menu;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.imagecache.ImageCache;
import app.imagecache.ImageDownloader;
import app.ui.binding.MenuGridItemBinding;

import java.util.ArrayList;

/**
 * The RecyclerView adapter is a controller. It gets content from the JSON object file
 * and passes it into the view (icons and text).
 */
public class TextSectionAdapter extends RecyclerView.Adapter {
    public final LayoutInflater inflater;
    public ArrayList<MenuItemSection> pendingItems = new ArrayList<>();
    public final ArrayList<MenuItemSection> items = new ArrayList<>();
    public final ImageCache imageLoader;

    public TextSectionAdapter(ImageCache imageLoader, LayoutInflater inflater) {
        this.imageLoader = imageLoader;
        this.inflater = inflater;
        // Apply pending updates.
        this.appendPending();
    }

    /**
     * Appends without clearing items or pendingItems. Calling this twice adds the same sections
     * again, so reset must come first.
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
        MenuGridItemBinding viewBinding =
                MenuGridItemBinding.inflate(this.inflater, parent, false);
        return new IconItemViewHolder(viewBinding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        IconItemViewHolder itemHolder = (IconItemViewHolder) holder;

        MenuItemSection section = this.items.get(position);

        itemHolder.titleView.setText(section.title);
        // An empty icon string is passed, so a section click opens without PARENT_ICON.
        View.OnClickListener clickListener = section.createClickListener("");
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

        String name = section.iconName;
        // iconName must not be null. An empty name skips the cache and the download.
        if (name.length() > 0) {
            Drawable drawable = imageLoader.loadDrawable(name);
            if (drawable != null) {
                // Show the preloaded icon.
                itemHolder.showIcon(drawable);
            } else {
                // Show the fallback icon while the icon request is pending.
                itemHolder.bindSection(section, imageLoader);
                // Request the icon.
                itemHolder.pendingRequest = imageLoader.requestImage(name, itemHolder);
            }
        } else {
            // Section does not have an icon. Show the fallback icon.
            itemHolder.bindSection(section, imageLoader);
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        IconItemViewHolder itemHolder = (IconItemViewHolder) holder;
        ImageDownloader recentRequest = itemHolder.pendingRequest;
        // Clears the callback and the reference, so a request from an earlier bind no longer
        // points at this holder.
        if (recentRequest != null) {
            recentRequest.callback = null;
            itemHolder.pendingRequest = null;
        }
    }
}
