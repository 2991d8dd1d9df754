/*
 * Maps the integer type of a section to a constant that carries its code and, for some constants,
 * the activity class to start. Both lookups scan values() in declaration order and return the
 * first constant whose value matches. They therefore accept exactly the same codes and differ only
 * in the exception they throw: DataLoadException when reading menus and JSONException when reading
 * detail subsections.
 */
package app;

import android.app.Activity;

import com.synoro.infoapp.framework.calendar.CalendarActivity;
import com.synoro.infoapp.framework.calendar.CalendarDetailActivity;
import com.synoro.infoapp.framework.detail.DetailActivity;
import com.synoro.infoapp.framework.htmlcontent.HtmlActivity;
import com.synoro.infoapp.framework.imagegallery.ImageGalleryActivity;
import com.synoro.infoapp.framework.menuview.ListRecyclerViewInterfaceActivity;
import com.synoro.infoapp.framework.notifications.NotificationListActivity;

import org.json.JSONException;

/**
 * The section types of the JSON "type" field. Menu sections name the activity that shows them
 * (null for the URL types); detail subsections only pick how DetailSection reads them.
 */
public enum SectionType {
    SectionTypeList(1, ListRecyclerViewInterfaceActivity.class),
    SectionTypeDetail(2, DetailActivity.class),
    SectionTypeDetailList(3, ListRecyclerViewInterfaceActivity.class),
    SectionTypeHtml(4, HtmlActivity.class),
    SectionTypeGallery(5, ImageGalleryActivity.class),
    SectionTypeCalendar(6, CalendarActivity.class),
    SectionTypeCalendarDetail(7, CalendarDetailActivity.class),
    /**
     * These menu types have a null activityClass, so callers must check for null before building
     * an intent from it.
     */
    SectionTypeWebView(8, null),
    SectionTypeVideoGallery(9, null),
    SectionTypeSocialMedia(10, null),
    SectionTypeNotifications(11, NotificationListActivity.class),
    /**
     * Subsection codes start at 20, after a gap following 11, so no code is shared between a menu
     * type and a subsection type.
     */
    CONTENT(20, null),
    LABEL(21, null),
    GALLERY(22, null),
    MAP(23, null),
    EMERGENCY(24, null),
    CONTACT(25, null);

    public final int value;
    public final Class<? extends Activity> activityClass;

    SectionType(int value, Class<? extends Activity> activityClass) {
        this.value = value;
        this.activityClass = activityClass;
    }

    /**
     * The type of a menu section; an unknown value fails that section.
     */
    public static SectionType fromValue(int value) throws DataLoadException {
        // Linear search over all 17 constants; for example, 9 returns SectionTypeVideoGallery,
        // while 12 matches nothing and throws.
        for (SectionType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        throw new DataLoadException("Unknown section type: " + value);
    }

    /**
     * The type of a detail subsection; an unknown code fails that subsection.
     */
    public static SectionType fromCode(int code) throws JSONException {
        // This is the same search as fromValue, so a menu code such as 6 also resolves here, to
        // SectionTypeCalendar.
        for (SectionType type : values()) {
            if (type.value == code) {
                return type;
            }
        }
        throw new JSONException("Unknown subsection type: " + code);
    }
}
