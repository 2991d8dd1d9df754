/*
 * Turns hour, minute and day numbers into display text. The constructor reads the weekday names,
 * AM/PM strings, midnight and noon labels and the device's 24-hour setting once. The helper
 * methods then build their strings from these fields.
 */
package app.contact;

import android.content.Context;
import android.text.format.DateFormat;

import java.text.DateFormatSymbols;
import java.util.Calendar;

import androidx.annotation.NonNull;

import app.binding.R;
import lombok.SneakyThrows;

public class TimeFormatter {

    // Calendar days of the week, starting with Monday.
    public static final int[] DAY_ORDER = {2, 3, 4, 5, 6, 7, 1};
    /**
     * Indexed by Calendar day numbers, so Calendar.MONDAY gives the Monday name; DAY_ORDER lists
     * those indexes starting with Monday.
     */
    public final String[] weekdays;
    public final String[] shortWeekdays;
    public final String amString;
    public final String pmString;
    public final String midnightText;
    public final String noonText;
    public final boolean is24Hour;

    public TimeFormatter(@NonNull final Context context) {
        DateFormatSymbols symbols = DateFormatSymbols.getInstance();
        weekdays = symbols.getWeekdays();
        shortWeekdays = symbols.getShortWeekdays();
        String[] ampmStrings = symbols.getAmPmStrings();
        amString = ampmStrings[Calendar.AM];
        pmString = ampmStrings[Calendar.PM];
        midnightText = context.getString(R.string.Midnight);
        noonText = context.getString(R.string.Noon);
        is24Hour = DateFormat.is24HourFormat(context);
    }

    @NonNull
    public final String formatHour(final int hour) {
        // Gives a 12-hour clock number whatever is24Hour says: 0 and 12 become the midnight and
        // noon labels, and 15 becomes "3".
        if (hour == 0) return midnightText;
        if (hour == 12) return noonText;
        return String.valueOf(hour >= 13 ? hour - 12 : hour);
    }

    @NonNull
    public final String padTwo(final int twoDigit) {
        return twoDigit < 10 ? "0" + twoDigit : String.valueOf(twoDigit);
    }

    @NonNull
    public final String amPmSuffix(final int hour) {
        // Hours 0 and 12 get no suffix because formatHour already words them; 9 gives a space plus
        // amString.
        if (hour == 0 || hour == 12) return "";
        return " " + (hour < 12 ? amString : pmString);
    }

    /**
     * Lets the checked InvalidHoursException escape without a throws clause for any value outside
     * Calendar.SUNDAY through Calendar.SATURDAY.
     */
    @SneakyThrows
    public final int validateDayOfWeek(final int dayOfWeek) {
        switch (dayOfWeek) { // Calendar numbers the days 1-7, starting with Sunday.
            case Calendar.MONDAY:
            case Calendar.TUESDAY:
            case Calendar.WEDNESDAY:
            case Calendar.THURSDAY:
            case Calendar.FRIDAY:
            case Calendar.SATURDAY:
            case Calendar.SUNDAY:
                return dayOfWeek;
        }
        throw new InvalidHoursException("Invalid day of week: " + dayOfWeek);
    }

    @NonNull
    public final String formatMinutes(final int minutes) {
        // In 12-hour mode, 0 minutes gives an empty string and 5 gives ":05"; in 24-hour mode, 0
        // gives ":00".
        return minutes == 0 && !is24Hour ? "" : minutes < 10 ? ":0" + minutes : ":" + minutes;
    }
}
