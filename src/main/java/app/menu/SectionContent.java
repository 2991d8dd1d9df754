package app.menu;

/**
 * The SectionContent provides a common interface for the CrossfadeAnimator.
 */

public interface SectionContent {
    /**
     * reset is called only when this returns true, and refresh always follows it.
     */
    boolean hasContent();
    void reset();
    void refresh();
}
