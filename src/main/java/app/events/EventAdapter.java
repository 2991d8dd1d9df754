/*
 * Shows EventItem rows in a RecyclerView. Each row inflates the notification list item binding and
 * is wrapped in an EventViewHolder. On bind, the row gets the item's text and, when the item has a
 * time, a span relative to the current time. The items list is kept as passed in, without copying,
 * and getItemCount reads it on every call.
 */
package app.events;

import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.calendar.DateFormatter;
import app.ui.binding.ActivityNotificationListItemBinding;

import java.util.Date;
import java.util.List;

public class EventAdapter extends RecyclerView.Adapter {

    public final List<EventItem> items;
    public final DateFormatter formatter;
    public final LayoutInflater inflater;

    public EventAdapter(List<EventItem> items, DateFormatter formatter, LayoutInflater inflater) {
        this.items = items;
        this.formatter = formatter;
        this.inflater = inflater;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view itself; the parent only
        // supplies layout parameters.
        ActivityNotificationListItemBinding binding = ActivityNotificationListItemBinding.inflate(inflater, parent, false);
        return new EventViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates EventViewHolder.
        EventViewHolder eventViewHolder = (EventViewHolder) holder;
        EventItem eventItem = items.get(position);
        eventViewHolder.title.setText(eventItem.text);
        if (eventItem.hasTime) {
            // time relative to now, in steps of whole seconds
            String relativeTime = DateUtils.getRelativeTimeSpanString(
                    eventItem.timeMillis, new Date().getTime(), DateUtils.SECOND_IN_MILLIS).toString();
            eventViewHolder.subtitle.setText(relativeTime);
        }
    }

    @Override
    public int getItemCount() {
        // The count follows the shared list directly, so changing that list also changes what the
        // adapter reports.
        return items.size();
    }
}
