/*
 * Turns one CalendarEvent into the strings a list row shows, using DateFormatter for the date line
 * and the start and end times, and supplies the listener that hands the event as JSON to the
 * detail activity.
 */
package app.calendar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.synoro.infoapp.framework.calendar.CalendarDetailActivity;

/**
 * Display strings derived from one CalendarEvent: its formatted date and times.
 */
public class CalendarItem {
    public final String date;
    public final String startTime;
    public final String endTime;

    public final CalendarEvent source;

    public CalendarItem(CalendarEvent event, DateFormatter dates, Context context) {
        this.source = event;
        date = dates.formatDate(event, context);
        // Time rules: a zero-length event shows only its start, an all-day event shows no times, a
        // multi-day event shows only its start, and any other event shows both. So 09:00–10:00 on
        // one day gives both times, while 00:00–23:59 gives two empty strings.
        if (event.startMillis != event.endMillis) {
            if (dates.isAllDay(event)) {
                startTime = "";
            } else {
                if (dates.isMultiDay(event)) {
                    startTime = dates.formatTime(event.startMillis, context);
                } else {
                    startTime = dates.formatTime(event.startMillis, context);
                    endTime = dates.formatTime(event.endMillis, context);
                    // Returning here skips the shared endTime = "" below, which every other branch
                    // relies on.
                    return;
                }
            }
        } else {
            startTime = dates.formatTime(event.startMillis, context);
        }
        endTime = "";
    }

    public static class EventClickListener implements View.OnClickListener {
        public final CalendarEvent event;

        public EventClickListener(CalendarEvent event) {
            this.event = event;
        }

        @Override
        public void onClick(View view) {
            Context context = view.getContext();
            if (context == null) {
                return;
            }
            try {
                Bundle extras = new Bundle();
                // The event is serialized at tap time, so current startMillis and endMillis are
                // used; a JSONException from toJson lands in the catch below.
                extras.putString("jsonContent", event.toJson());
                Intent intent = new Intent(context, CalendarDetailActivity.class);
                intent.putExtras(extras);
                context.startActivity(intent);
            } catch (Exception e) {
                // Ignore failures to open the detail screen
            }
        }
    }
}
