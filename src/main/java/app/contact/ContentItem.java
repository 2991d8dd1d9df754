/*
 * Holds one label and its text; note that the constructor takes the label first.
 */
package app.contact;

import androidx.annotation.NonNull;

public class ContentItem {
    public final String text, label;

    public ContentItem(@NonNull final String label, @NonNull final String content) {
        this.label = label;
        this.text = content;
    }
}
