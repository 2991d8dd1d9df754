/*
 * Holds one email address and its label, as DetailSection collects them.
 */
package app.contact;

import androidx.annotation.NonNull;

public class EmailItem {
    public final String text, label;
    public EmailItem(@NonNull final String text, @NonNull final String label) {
        this.text = text;
        this.label = label;
    }
}
