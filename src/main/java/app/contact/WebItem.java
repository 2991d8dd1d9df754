/*
 * Holds one web address and its label, as DetailSection collects them.
 */
package app.contact;

import androidx.annotation.NonNull;

public class WebItem {
    public final String text, label;
    public WebItem(@NonNull final String text, @NonNull final String label) {
        this.text = text;
        this.label = label;
    }
}
