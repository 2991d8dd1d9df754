/*
 * Aliases R.id values under the same names for binding and test code; each constant holds the id
 * of the view or menu item it is named after. DetailViewBinding maps nine of these ids, from
 * relativeLayout to infoTable, to slots 4 to 12, and the tests find views and menu items through
 * them.
 */
package app.binding;

public final class ViewId {

    public static final int accessoryLayout = R.id.accessoryLayout;
    /**
     * These are menu item ids; the detail and HTML tests select addContact and imageGallery
     * through onOptionsItemSelected.
     */
    public static final int addContact = R.id.addContact;
    public static final int addEvent = R.id.addEvent;
    public static final int animatedView = R.id.animatedView;
    public static final int bottomLayout = R.id.bottomLayout;
    public static final int calendarLinearLayout = R.id.calendarLinearLayout;
    public static final int containerImage = R.id.containerImage;
    public static final int contentLayout = R.id.contentLayout;
    public static final int contentRecyclerView = R.id.contentRecyclerView;
    public static final int date = R.id.date;
    public static final int description = R.id.description;
    public static final int divider = R.id.divider;
    public static final int endTime = R.id.endTime;
    public static final int gridSocialMediaView = R.id.gridSocialMediaView;
    /**
     * The detail page's buttons sit in this layout in the order phone, email, web, which is why
     * the test taps its children 0 to 2.
     */
    public static final int headerLayout = R.id.headerLayout;
    public static final int icon = R.id.icon;
    public static final int imageGallery = R.id.imageGallery;
    public static final int imageView = R.id.imageView;
    public static final int imageViewIcon = R.id.imageViewIcon;
    public static final int infoTable = R.id.infoTable;
    /**
     * label and text are the two text views of every table row; the test joins them as label|text.
     */
    public static final int label = R.id.label;
    public static final int location = R.id.location;
    public static final int logoImageView = R.id.logoImageView;
    /**
     * This text is hidden when Play services are present and shows Map not available when they are
     * absent.
     */
    public static final int mapNotAvailable = R.id.mapNotAvailable;
    /**
     * previous and next are gallery menu items, hidden on the first and on the last photo
     * respectively.
     */
    public static final int next = R.id.next;
    public static final int pager = R.id.pager;
    public static final int previous = R.id.previous;
    public static final int progressBar1 = R.id.progressBar1;
    public static final int relativeLayout = R.id.relativeLayout;
    public static final int startTime = R.id.startTime;
    public static final int subtitle = R.id.subtitle;
    public static final int tableLayout = R.id.tableLayout;
    public static final int text = R.id.text;
    public static final int textView = R.id.textView;
    public static final int textView1 = R.id.textView1;
    public static final int textViewSubtitle = R.id.textViewSubtitle;
    public static final int textViewTitle = R.id.textViewTitle;
    public static final int time = R.id.time;
    public static final int title = R.id.title;
    public static final int titleText = R.id.titleText;
    public static final int toolbar = R.id.toolbar;
    public static final int type = R.id.type;
    public static final int viewPager = R.id.viewPager;
    public static final int webView = R.id.webView;
}
