/*
 * Gives binding and test code one place to name layout resources. Each constant holds the
 * app.binding R.layout id of the same name, so a layout renamed in the resources must be renamed
 * here as well.
 */
package app.binding;

public final class LayoutId {

    public static final int activity_calendar_list_item = R.layout.activity_calendar_list_item;
    public static final int activity_detail_text_line = R.layout.activity_detail_text_line;
    public static final int activity_html = R.layout.activity_html;
    public static final int activity_image_gallery = R.layout.activity_image_gallery;
    public static final int activity_loading = R.layout.activity_loading;
    public static final int activity_menu_grid_item_recycler_view = R.layout.activity_menu_grid_item_recycler_view;
    public static final int activity_menu_list_item_recycler_view = R.layout.activity_menu_list_item_recycler_view;
    public static final int activity_notification_list_item = R.layout.activity_notification_list_item;
    public static final int app_bar_layout = R.layout.app_bar_layout;
    public static final int calendar_detail_view = R.layout.calendar_detail_view;
    public static final int detail_button_text = R.layout.detail_button_text;
    /**
     * DetailViewBinding binds this layout, which includes app_bar_layout and map.
     */
    public static final int detail_view = R.layout.detail_view;
    /**
     * DetailButtonTextBinding.inflate inflates this layout, so the layout must produce a
     * DetailButtonTextBinding.
     */
    public static final int email_button = R.layout.email_button;
    public static final int fragment_image = R.layout.fragment_image;
    public static final int grid_view = R.layout.grid_view;
    /**
     * NotificationListActivity sets this layout as its content view and reads appBar and
     * recyclerView from its binding.
     */
    public static final int list_view = R.layout.list_view;
    public static final int map = R.layout.map;
    public static final int phone_button = R.layout.phone_button;
    public static final int social_media_grid_item = R.layout.social_media_grid_item;
    public static final int table_row = R.layout.table_row;
    public static final int table_row_1_column = R.layout.table_row_1_column;
    public static final int web_button = R.layout.web_button;
}
