/*
 * Wraps a read or parse failure, keeping its cause, for JsonStore callers.
 */
package app.update;

import androidx.annotation.Nullable;

public class StoreException extends Exception {
    public StoreException(@Nullable final String message, final Throwable e) {
        super(message, e);
    }
}
