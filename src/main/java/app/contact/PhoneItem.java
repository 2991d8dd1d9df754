/*
 * Holds one phone number and its label, as DetailSection collects them.
 */
package app.contact;

import androidx.annotation.NonNull;

public class PhoneItem {
    public final String text, label;
    public PhoneItem(@NonNull final String text, @NonNull final String label) {
        this.text = text;
        this.label = label;
    }
}
