/*
 * Immutable value with no checks of its own; for example, a range from 570 to 1020 minutes runs
 * from 9:30 to 17:00.
 */
package app.contact;

/**
 * One opening-hours range of a day: the day of the week (1-7) and its start and end in minutes
 * from midnight.
 */
public class DayHours {
    public final int day;
    public final int startMinutes;
    public final int endMinutes;

    public DayHours(int day, int startMinutes, int endMinutes) {
        this.day = day;
        this.startMinutes = startMinutes;
        this.endMinutes = endMinutes;
    }
}
