package app.events;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ActivityNotificationListItemBinding;

public class EventViewHolder extends RecyclerView.ViewHolder {

    public final TextView title;
    public final TextView subtitle;

    public EventViewHolder(ActivityNotificationListItemBinding binding) {
        super(binding.getRoot());
        // The title goes into secondText and the relative time into firstText. Keep this pairing
        // when editing the layout.
        title = binding.secondText;
        subtitle = binding.firstText;
    }
}
