/*
 * Shows calendar items in a RecyclerView, one row per item, built from the generated list-item
 * binding and wrapped in a CalendarViewHolder. Binding copies the item's preformatted strings into
 * the row and attaches a listener that opens the event's detail screen. It also hides the date
 * header when the previous item has the same date, so same-date items must sit next to each other
 * in the list.
 */
package app.calendar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CalendarListItemBinding;

import java.util.List;

public class CalendarAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference, so getItemCount and binding read the list as it is at that moment.
     */
    public final List<CalendarItem> items;
    public final LayoutInflater inflater;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        CalendarListItemBinding binding =
                CalendarListItemBinding.inflate(inflater, parent, false);

        return new CalendarViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder ignores viewType and only ever creates
        // CalendarViewHolder.
        CalendarViewHolder viewHolder = (CalendarViewHolder) holder;
        CalendarItem item = items.get(position);
        viewHolder.dateView.setText(item.date);
        viewHolder.titleView.setText(item.source.title);
        viewHolder.locationView.setText(item.source.location);
        viewHolder.startTimeView.setText(item.startTime);
        viewHolder.endTimeView.setText(item.endTime);
        viewHolder.rootView.setOnClickListener(new CalendarItem.EventClickListener(item.source));
        viewHolder.rootView.setClickable(true);
        viewHolder.rootView.setFocusable(true);

        // Only show the date header on the first event of each date
        if (position > 0 && item.date.equals(items.get(position - 1).date)) {
            viewHolder.dateView.setVisibility(View.GONE);
        } else {
            // Both branches set visibility because a recycled holder may still be GONE from
            // another position; for dates Mon, Mon, Tue the header shows at 0 and 2 and is gone at
            // 1.
            viewHolder.dateView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public CalendarAdapter(List<CalendarItem> items, LayoutInflater inflater) {
        this.items = items;
        this.inflater = inflater;
    }
}
