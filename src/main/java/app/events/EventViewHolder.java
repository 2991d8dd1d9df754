/*
 * Holds the title and date TextViews of one notification list row, for EventAdapter to fill.
 */
package app.events;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ActivityNotificationListItemBinding;

public class EventViewHolder extends RecyclerView.ViewHolder {

    public final TextView title;
    public final TextView subtitle;

    public EventViewHolder(ActivityNotificationListItemBinding binding) {
        // The binding's root view becomes this holder's item view.
        super(binding.getRoot());
        // The relative time goes into the date view.
        title = binding.titleText;
        subtitle = binding.dateText;
    }
}
