/*
 * Holds the array resource id that BackgroundSlideshow reads background image names from.
 */
package app.binding;

public final class BackgroundResourceIds {

    public static final int home_background_image_names;

    static {
        home_background_image_names = 2130903040;
    }

}
