/*
 * Maps data-binding layout resource ids and root view tags to binding classes, and maps tags back
 * to layout ids. A layout id first goes through INTERNAL_LAYOUT_ID_LOOKUP to a small local
 * constant. getDataBinder switches on that constant, then checks the root view's tag string, which
 * also chooses between the default and landscape variants of one layout. getLayoutId does the
 * reverse through InnerLayoutIdLookup. collectDependencies adds the library's base-adapter mapper.
 * The constants, both lookup maps and the switch cases must be kept in step.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ActivityMenuListItemBindingImpl;
import app.ui.binding.ActivityNotificationListItemBindingImpl;
import app.ui.binding.AppBarToolbarBindingImpl;
import app.ui.binding.ArticleDetailBindingImpl;
import app.ui.binding.CalendarListItemBindingImpl;
import app.ui.binding.DetailButtonBinding;
import app.ui.binding.DetailButtonBindingImpl;
import app.ui.binding.DetailTextLineBindingImpl;
import app.ui.binding.DetailViewBinding;
import app.ui.binding.FragmentImageBindingAltImpl;
import app.ui.binding.FragmentImageBindingImpl;
import app.ui.binding.ImageTextBindingImpl;
import app.ui.binding.MainContentBindingImpl;
import app.ui.binding.MapUnavailableBindingImpl;
import app.ui.binding.PagerContentBindingImpl;
import app.ui.binding.PagerSimpleBindingImpl;
import app.ui.binding.ProgressTextBindingImpl;
import app.ui.binding.RecyclerContentBindingImpl;
import app.ui.binding.SocialMediaGridItemBindingImpl;
import app.ui.binding.TableRow1ColumnBindingImpl;
import app.ui.binding.TableRowBindingImpl;
import app.ui.binding.TextPairBindingImpl;
import app.ui.binding.WebActivityBindingImpl;
import app.ui.binding.WebButtonBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local ids run from 1 to 22 with no gaps, and none may be 0, because SparseIntArray.get
     * returns 0 for an unknown key and getDataBinder reads 0 as "not one of these layouts".
     */
    private static final int LAYOUT_ACTIVITYCALENDARLISTITEM = 1;

    private static final int LAYOUT_ACTIVITYDETAILTEXTLINE = 2;

    private static final int LAYOUT_ACTIVITYHTML = 3;

    private static final int LAYOUT_ACTIVITYIMAGEGALLERY = 4;

    private static final int LAYOUT_ACTIVITYLOADING = 5;

    private static final int LAYOUT_ACTIVITYMENUGRIDITEMRECYCLERVIEW = 6;

    private static final int LAYOUT_ACTIVITYMENULISTITEMRECYCLERVIEW = 7;

    private static final int LAYOUT_ACTIVITYNOTIFICATIONLISTITEM = 8;

    private static final int LAYOUT_APPBARLAYOUT = 9;

    private static final int LAYOUT_CALENDARDETAILVIEW = 10;

    private static final int LAYOUT_DETAILBUTTONTEXT = 11;

    private static final int LAYOUT_DETAILVIEW = 12;

    private static final int LAYOUT_EMAILBUTTON = 13;

    private static final int LAYOUT_FRAGMENTIMAGE = 14;

    private static final int LAYOUT_GRIDVIEW = 15;

    private static final int LAYOUT_LISTVIEW = 16;

    private static final int LAYOUT_MAP = 17;

    private static final int LAYOUT_PHONEBUTTON = 18;

    private static final int LAYOUT_SOCIALMEDIAGRIDITEM = 19;

    private static final int LAYOUT_TABLEROW = 20;

    private static final int LAYOUT_TABLEROW1COLUMN = 21;

    private static final int LAYOUT_WEBBUTTON = 22;

    /**
     * Capacity 22 matches the entries below. A new layout needs a constant, an entry here, a
     * case in both switch paths and its tags in InnerLayoutIdLookup.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

    static {
        // Each layout gets exactly one entry. A layout with two tag variants, such as
        // fragment_image, still maps to a single local id, and the tag chooses between the
        // variants inside the switch.
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutId.activity_calendar_list_item, LAYOUT_ACTIVITYCALENDARLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutId.activity_detail_text_line, LAYOUT_ACTIVITYDETAILTEXTLINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutId.activity_html, LAYOUT_ACTIVITYHTML);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutId.activity_image_gallery, LAYOUT_ACTIVITYIMAGEGALLERY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutId.activity_loading, LAYOUT_ACTIVITYLOADING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutId.activity_menu_grid_item_recycler_view, LAYOUT_ACTIVITYMENUGRIDITEMRECYCLERVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutId.activity_menu_list_item_recycler_view, LAYOUT_ACTIVITYMENULISTITEMRECYCLERVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutId.activity_notification_list_item, LAYOUT_ACTIVITYNOTIFICATIONLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutId.app_bar_layout, LAYOUT_APPBARLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutId.calendar_detail_view, LAYOUT_CALENDARDETAILVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutId.detail_button_text, LAYOUT_DETAILBUTTONTEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutId.detail_view, LAYOUT_DETAILVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutId.email_button, LAYOUT_EMAILBUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutId.fragment_image, LAYOUT_FRAGMENTIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutId.grid_view, LAYOUT_GRIDVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutId.list_view, LAYOUT_LISTVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutId.map, LAYOUT_MAP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutId.phone_button, LAYOUT_PHONEBUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutId.social_media_grid_item, LAYOUT_SOCIALMEDIAGRIDITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutId.table_row, LAYOUT_TABLEROW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutId.table_row_1_column, LAYOUT_TABLEROW1COLUMN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutId.web_button, LAYOUT_WEBBUTTON);
    }

    /**
     * Builds the binding for one inflated root view. It returns null only when layoutId is not in
     * the lookup. For a known id it either returns a new binding or throws.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: LayoutId.map gives 17 and reaches the map case. An id missing from the table
        // gives 0, which skips the whole block and falls to the null return.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag must equal one of the layout/... or layout-land/... strings below. It is
            // compared with String.equals, so a tag object of any other type never matches and
            // ends in the IllegalArgumentException.
            final Object tag = view.getTag();
            // A null tag fails hard instead of returning null, so a known layout id never produces
            // a null result from this method.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case returns a new binding for its accepted tags and otherwise throws
            // IllegalArgumentException naming the layout and the tag received. Every case returns
            // or throws, so none falls through to the next.
            switch (localizedLayoutId) {
                case  LAYOUT_ACTIVITYCALENDARLISTITEM: {
                    if ("layout/activity_calendar_list_item_0".equals(tag)) {
                        return new CalendarListItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_calendar_list_item is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYDETAILTEXTLINE: {
                    if ("layout/activity_detail_text_line_0".equals(tag)) {
                        return new DetailTextLineBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_detail_text_line is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYHTML: {
                    if ("layout/activity_html_0".equals(tag)) {
                        return new WebActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_html is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYIMAGEGALLERY: {
                    if ("layout/activity_image_gallery_0".equals(tag)) {
                        return new PagerContentBindingImpl(component, view);
                    }
                    // The layout-land tag comes from the landscape resource folder. The same
                    // layout id therefore yields PagerSimpleBindingImpl in landscape and
                    // PagerContentBindingImpl otherwise.
                    if ("layout-land/activity_image_gallery_0".equals(tag)) {
                        return new PagerSimpleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_image_gallery is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLOADING: {
                    if ("layout/activity_loading_0".equals(tag)) {
                        return new ProgressTextBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_loading is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMENUGRIDITEMRECYCLERVIEW: {
                    if ("layout/activity_menu_grid_item_recycler_view_0".equals(tag)) {
                        return new ImageTextBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_menu_grid_item_recycler_view is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMENULISTITEMRECYCLERVIEW: {
                    if ("layout/activity_menu_list_item_recycler_view_0".equals(tag)) {
                        return new ActivityMenuListItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_menu_list_item_recycler_view is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYNOTIFICATIONLISTITEM: {
                    if ("layout/activity_notification_list_item_0".equals(tag)) {
                        return new ActivityNotificationListItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_notification_list_item is invalid. Received: " + tag);
                }
                case  LAYOUT_APPBARLAYOUT: {
                    if ("layout/app_bar_layout_0".equals(tag)) {
                        return new AppBarToolbarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for app_bar_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_CALENDARDETAILVIEW: {
                    if ("layout/calendar_detail_view_0".equals(tag)) {
                        return new ArticleDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for calendar_detail_view is invalid. Received: " + tag);
                }
                case  LAYOUT_DETAILBUTTONTEXT: {
                    if ("layout/detail_button_text_0".equals(tag)) {
                        return new TextPairBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for detail_button_text is invalid. Received: " + tag);
                }
                case  LAYOUT_DETAILVIEW: {
                    if ("layout/detail_view_0".equals(tag)) {
                        return new DetailViewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for detail_view is invalid. Received: " + tag);
                }
                case  LAYOUT_EMAILBUTTON: {
                    if ("layout/email_button_0".equals(tag)) {
                        return new DetailButtonBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for email_button is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTIMAGE: {
                    if ("layout/fragment_image_0".equals(tag)) {
                        return new FragmentImageBindingImpl(component, view);
                    }
                    // This is the same split as activity_image_gallery: a fragment_image root
                    // inflated from the landscape folder gets FragmentImageBindingAltImpl.
                    if ("layout-land/fragment_image_0".equals(tag)) {
                        return new FragmentImageBindingAltImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_image is invalid. Received: " + tag);
                }
                case  LAYOUT_GRIDVIEW: {
                    if ("layout/grid_view_0".equals(tag)) {
                        return new MainContentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for grid_view is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTVIEW: {
                    if ("layout/list_view_0".equals(tag)) {
                        return new RecyclerContentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_view is invalid. Received: " + tag);
                }
                case  LAYOUT_MAP: {
                    if ("layout/map_0".equals(tag)) {
                        return new MapUnavailableBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for map is invalid. Received: " + tag);
                }
                // phone_button builds DetailButtonBinding while email_button builds
                // DetailButtonBindingImpl. The class is fixed per case and is not derived from the
                // layout name, so check both cases when editing either one.
                case  LAYOUT_PHONEBUTTON: {
                    if ("layout/phone_button_0".equals(tag)) {
                        return new DetailButtonBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for phone_button is invalid. Received: " + tag);
                }
                case  LAYOUT_SOCIALMEDIAGRIDITEM: {
                    if ("layout/social_media_grid_item_0".equals(tag)) {
                        return new SocialMediaGridItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for social_media_grid_item is invalid. Received: " + tag);
                }
                case  LAYOUT_TABLEROW: {
                    if ("layout/table_row_0".equals(tag)) {
                        return new TableRowBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for table_row is invalid. Received: " + tag);
                }
                case  LAYOUT_TABLEROW1COLUMN: {
                    if ("layout/table_row_1_column_0".equals(tag)) {
                        return new TableRow1ColumnBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for table_row_1_column is invalid. Received: " + tag);
                }
                case  LAYOUT_WEBBUTTON: {
                    if ("layout/web_button_0".equals(tag)) {
                        return new WebButtonBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for web_button is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for unknown ids, because every local id from 1 to 22 has a case that
        // returns or throws.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns before views[0] is read, which avoids an index error.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is checked. A null tag there throws, as in the single-view
            // path.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Reverse of the tag check above: a root tag names its layout, unknown tags give 0.
        if (tag == null) {
            return 0;
        }
        // Example: both "layout/fragment_image_0" and "layout-land/fragment_image_0" give
        // LayoutId.fragment_image. A tag with a different suffix or folder is absent from the map
        // and yields 0.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // No layout here declares variables, so only BR._all (0) has a name.
        return localId == 0 ? "_all" : null;
    }

    /**
     * The map lives in a nested class, so it is built the first time getLayoutId touches sKeys,
     * not when the mapper class loads.
     */
    private static class InnerLayoutIdLookup {
        /**
         * 24 keys for 22 layouts, because activity_image_gallery and fragment_image each have a
         * default tag and a landscape tag.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(24);

        static {
            sKeys.put("layout/activity_calendar_list_item_0", LayoutId.activity_calendar_list_item);
            sKeys.put("layout/activity_detail_text_line_0", LayoutId.activity_detail_text_line);
            sKeys.put("layout/activity_html_0", LayoutId.activity_html);
            sKeys.put("layout/activity_image_gallery_0", LayoutId.activity_image_gallery);
            sKeys.put("layout-land/activity_image_gallery_0", LayoutId.activity_image_gallery);
            sKeys.put("layout/activity_loading_0", LayoutId.activity_loading);
            sKeys.put("layout/activity_menu_grid_item_recycler_view_0", LayoutId.activity_menu_grid_item_recycler_view);
            sKeys.put("layout/activity_menu_list_item_recycler_view_0", LayoutId.activity_menu_list_item_recycler_view);
            sKeys.put("layout/activity_notification_list_item_0", LayoutId.activity_notification_list_item);
            sKeys.put("layout/app_bar_layout_0", LayoutId.app_bar_layout);
            sKeys.put("layout/calendar_detail_view_0", LayoutId.calendar_detail_view);
            sKeys.put("layout/detail_button_text_0", LayoutId.detail_button_text);
            sKeys.put("layout/detail_view_0", LayoutId.detail_view);
            sKeys.put("layout/email_button_0", LayoutId.email_button);
            sKeys.put("layout/fragment_image_0", LayoutId.fragment_image);
            sKeys.put("layout-land/fragment_image_0", LayoutId.fragment_image);
            sKeys.put("layout/grid_view_0", LayoutId.grid_view);
            sKeys.put("layout/list_view_0", LayoutId.list_view);
            sKeys.put("layout/map_0", LayoutId.map);
            sKeys.put("layout/phone_button_0", LayoutId.phone_button);
            sKeys.put("layout/social_media_grid_item_0", LayoutId.social_media_grid_item);
            sKeys.put("layout/table_row_0", LayoutId.table_row);
            sKeys.put("layout/table_row_1_column_0", LayoutId.table_row_1_column);
            sKeys.put("layout/web_button_0", LayoutId.web_button);
        }
    }

    /**
     * Returns one dependency, the data-binding library's base-adapter mapper, created anew on each
     * call.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
