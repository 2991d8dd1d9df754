/*
 * Checked exception for an hours entry with an invalid day.
 */
package app.contact;

import androidx.annotation.NonNull;

public class InvalidHoursException extends Exception {
    public InvalidHoursException(@NonNull final String message) {
        super(message);
    }
}
