package app.menu;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.SectionType;
import app.imagecache.ImageCache;
import app.imagecache.ImageDownloader;
import app.ui.binding.ActivityMenuListItemBinding;

import java.util.ArrayList;

/**
 * The SectionAdapter is a controller. It gets content from the JSON object file
 * and passes it into the view (icons and text).
 */
public class DetailSectionAdapter extends RecyclerView.Adapter implements SectionContent {
    public final LayoutInflater inflater;
    public final ImageCache imageLoader;
    public final SectionGroup sectionSource;
    public final String defaultIcon;
    public String icon;
    public boolean isDetailMode = false;
    public final ArrayList<MenuItemSection> items = new ArrayList<>();

    public DetailSectionAdapter(SectionGroup sectionSource, LayoutInflater inflater,
                                ImageCache imageLoader, String defaultIcon) {

        this.sectionSource = sectionSource;
        this.defaultIcon = defaultIcon;
        this.icon = defaultIcon;
        this.imageLoader = imageLoader;
        this.inflater = inflater;
    }

    // Clear all content.
    @Override
    public void reset() {
        // The count is read before clearing, because getItemCount() returns the list size and would give 0
        // afterwards.
        int count = this.getItemCount();
        this.items.clear();
        this.notifyItemRangeRemoved(0, count);
        this.notifyDataSetChanged();
    }

    // Add content for the current section.
    @Override
    public void refresh() {
        // Detail mode holds only for a detail list. Only then can items be primary and load icons.
        this.isDetailMode = SectionType.SectionTypeDetailList.value == this.sectionSource.sectionType;
        // Set the icon. If the section names no valid icon, use the default icon.
        this.icon = (!this.imageLoader.isValidName(this.sectionSource.iconName) &&
                this.imageLoader.isValidName(this.defaultIcon)) ?
                        this.defaultIcon : this.sectionSource.iconName;
        // Get the sections from our json list, and add them to the adapter.
        for (MenuItemSection section : this.sectionSource.getSections()) {
            this.items.add(section);
            this.notifyItemInserted(this.getItemCount() - 1);
        }
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public boolean hasContent() {
        return this.getItemCount() > 0;
    }

    // Called by RecyclerView to create a view holder for a list item.
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ActivityMenuListItemBinding viewBinding =
                ActivityMenuListItemBinding.inflate(this.inflater, parent, false);
        return new DetailItemViewHolder(viewBinding);
    }

    // Called by RecyclerView to display the data at the specified position.
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DetailItemViewHolder itemHolder = (DetailItemViewHolder) holder;
        MenuItemSection section = this.items.get(position);

        // Is this item the primary item?
        itemHolder.isPrimary = this.isDetailMode && section.isDetail;

        itemHolder.titleView.setText(section.title);
        if (section.subtitle.length() > 0) {
            itemHolder.subtitleView.setText(section.subtitle);
            itemHolder.subtitleView.setVisibility(View.VISIBLE);
        } else {
            itemHolder.subtitleView.setVisibility(View.GONE);
        }
        // The arrow is hidden on every bind. Only bindSection or showIcon shows it again, and only
        // for primary items.
        itemHolder.arrowView.setVisibility(View.GONE);

        // The icon goes out as the PARENT_ICON extra, so a section click opens with it unless it is
        // empty.
        View.OnClickListener clickListener = section.createClickListener(icon);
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

        // Only primary items read the cache or start a download.
        if (itemHolder.isPrimary) {
            String name = section.iconName;
            if (name.length() > 0) {
                Drawable drawable = imageLoader.loadDrawable(name);
                if (drawable != null) {
                    // Show the preloaded icon.
                    itemHolder.showIcon(drawable);
                } else {
                    // Show the fallback icon while the icon request is pending.
                    itemHolder.bindSection(icon, imageLoader);
                    // Request the icon.
                    itemHolder.pendingRequest = imageLoader.requestImage(name, itemHolder);
                }
            } else {
                // Section does not have an icon. Show the fallback icon.
                itemHolder.bindSection(icon, imageLoader);
            }
        }
    }

    /**
     * Called when a view holder is recycled.
     * Cancel any pending requests for this view holder.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        DetailItemViewHolder itemHolder = (DetailItemViewHolder) holder;
        ImageDownloader recentRequest = itemHolder.pendingRequest;
        // Clears the callback and the reference, so a request from an earlier bind no longer
        // points at this holder.
        if (recentRequest != null) {
            recentRequest.callback = null;
            itemHolder.pendingRequest = null;
        }
    }
}
