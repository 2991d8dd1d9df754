/*
 * Groups a title with a list of lines, and keeps a separate items list that hasItems checks.
 */
package app.contact;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.NonNull;

public class StringListBlock {
    public final String title;
    /**
     * Only items gets a new list here; each constructor sets lines, and the second keeps the
     * caller's list.
     */
    public final List<String> lines, items = new ArrayList<>();

    public StringListBlock() {
        this.title = "";
        this.lines = new ArrayList<>();
    }

    public StringListBlock(@NonNull final String title, @NonNull final List<String> lines) {
        this.title = title;
        this.lines = lines;
    }

    public boolean hasItems() {
        return items.size() > 0;
    }

}
