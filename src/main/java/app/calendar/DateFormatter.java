/*
 * Formats event dates and times with DateUtils for the given Context and classifies events as
 * multi-day or all-day using Calendar in the default time zone. CalendarItem combines these checks
 * to decide which times to show.
 */
package app.calendar;

import android.content.Context;
import android.text.format.DateUtils;

import java.util.Calendar;

public class DateFormatter {
    public String formatDate(CalendarEvent event, Context context) {
        String formatted;
        // Multi-day events show a date range; others show only the start date.
        if (isMultiDay(event)) {
            formatted = DateUtils.formatDateRange(context, event.startMillis, event.endMillis,
                    DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_WEEKDAY);
        } else {
            formatted = DateUtils.formatDateTime(context, event.startMillis,
                    DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_WEEKDAY);
        }

        return formatted;
    }

    public boolean isMultiDay(CalendarEvent event) {
        Calendar midnightCal = Calendar.getInstance();
        midnightCal.setTimeInMillis(event.startMillis);
        midnightCal.add(Calendar.DATE, 1);

        // The end must be strictly later than one calendar day after the start: Mon 10:00 to Tue
        // 10:00 is not multi-day, Mon 10:00 to Tue 10:01 is. Calendar.add counts calendar days, so
        // across a daylight-saving change the threshold is not exactly 24 hours.
        boolean multipleDays = event.endMillis > midnightCal.getTimeInMillis();
        return multipleDays;
    }

    public boolean isAllDay(CalendarEvent event) {
        Calendar midnightCal = Calendar.getInstance();
        midnightCal.setTimeInMillis(event.startMillis);
        // Only hour and minute are checked; seconds are ignored.
        boolean startsAtMidnight = midnightCal.get(Calendar.HOUR_OF_DAY) == 0 && midnightCal.get(Calendar.MINUTE) == 0;

        Calendar endOfDayCal = Calendar.getInstance();
        endOfDayCal.setTimeInMillis(event.endMillis);
        // An end of 00:00 or 23:59 counts as end of day, so 00:00 to the next day's 00:00 and
        // 00:00 to 23:59 on one day are both all-day.
        boolean endsAtEndOfDay = (endOfDayCal.get(Calendar.HOUR_OF_DAY) == 0 && endOfDayCal.get(Calendar.MINUTE) == 0)
                || (endOfDayCal.get(Calendar.HOUR_OF_DAY) == 23 && endOfDayCal.get(Calendar.MINUTE) == 59);

        return startsAtMidnight && endsAtEndOfDay;
    }

    public String formatTime(long eventMillis, Context context) {
        return DateUtils.formatDateTime(context, eventMillis,
                DateUtils.FORMAT_ABBREV_TIME | DateUtils.FORMAT_SHOW_TIME);
    }
}
