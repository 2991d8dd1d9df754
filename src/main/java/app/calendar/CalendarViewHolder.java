/*
 * Holds direct references to a row's views, taken once from the generated binding so binding a row
 * needs no view lookups.
 */
package app.calendar;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CalendarListItemBinding;

public class CalendarViewHolder extends RecyclerView.ViewHolder {
    public final View rootView;
    public final TextView titleView;
    public final TextView locationView;

    public final TextView startTimeView;
    public final TextView endTimeView;

    public final TextView dateView;

    public CalendarViewHolder(CalendarListItemBinding binding) {
        // The binding's item layout is both the holder's itemView and rootView, the view that
        // receives the click listener.
        super(binding.itemLayout);
        this.rootView = binding.itemLayout;
        this.titleView = binding.titleText;
        this.locationView = binding.locationText;
        this.startTimeView = binding.startTimeText;
        this.endTimeView = binding.endTimeText;
        this.dateView = binding.dateText;
    }
}
