/*
 * Robolectric tests for the section list screens, the event calendar and its detail page, the news
 * list, and the rules that turn event JSON into shown times and kept events. setUp pins the
 * default time zone to UTC and the locale to US, then unpacks the bundled content so every screen
 * reads the same files; tearDown restores both defaults. open builds an activity, runs pending
 * main-looper work and lays it out tall enough that every row becomes a RecyclerView child, so
 * rows and texts can read the screen. PlaceFinder replaces Geocoder lookups with a static map that
 * a test fills before opening the event page.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.location.Address;
import android.location.Geocoder;
import android.provider.CalendarContract;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.synoro.infoapp.framework.calendar.CalendarActivity;
import com.synoro.infoapp.framework.calendar.CalendarDetailActivity;
import com.synoro.infoapp.framework.menuview.ListRecyclerViewInterfaceActivity;
import com.synoro.infoapp.framework.notifications.NotificationListActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.stream.Collectors;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import app.binding.R;
import app.binding.ViewId;
import app.calendar.CalendarEvent;
import app.calendar.CalendarItem;
import app.calendar.CalendarSection;
import app.calendar.DateFormatter;
import app.menu.DetailItemViewHolder;

/**
 * The shadows setting makes every Geocoder in these tests use PlaceFinder, so address lookups
 * return at once from the map below.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ListAndCalendarTest.PlaceFinder.class)
public class ListAndCalendarTest {
    /**
     * Robolectric's ShadowGeocoder does not answer the blocking getFromLocationName on SDK 35 (it
     * times out after 15 s): this answers it from the addresses the test gives.
     */
    @Implements(Geocoder.class)
    public static class PlaceFinder {
        /**
         * Keys must equal the exact location text the page asks about; this class never clears the
         * map, so entries outlive the test that added them.
         */
        static final Map<String, Address> places = new HashMap<>();

        @Implementation
        protected List<Address> getFromLocationName(String name, int maxResults) {
            Address address = places.get(name);
            // A name with no entry yields an empty list rather than null, which reads as no match;
            // maxResults is ignored, so at most one address is returned.
            return address == null ? Collections.emptyList() : Collections.singletonList(address);
        }
    }

    private TimeZone zone;
    private Locale locale;

    @Before
    public void setUp() throws Exception {
        // The old defaults are kept because setDefault changes the whole JVM and one test switches
        // the zone mid-way.
        zone = TimeZone.getDefault();
        locale = Locale.getDefault();
        // With UTC, a stored time such as 18:00+0000 shows as "6 PM", which is what the expected
        // strings assume.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        Locale.setDefault(Locale.US);
        TestContent.unpack();
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
        Locale.setDefault(locale);
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() drives the activity through create, start and resume before it is returned.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // A condition that is always true makes waitUntil idle the main looper exactly once,
        // running work the screen posted while loading.
        TestContent.waitUntil(() -> true);
        View root = activity.getWindow().getDecorView();
        // A RecyclerView only creates children for rows that fit, so 4000 px of height puts every
        // row of these short lists on screen and getChildAt(i) matches adapter position i.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 4000);
        return activity;
    }

    /** Visible texts, with the narrow and thin spaces of the date formats as plain spaces. */
    private static List<String> texts(View view) {
        // \h matches any horizontal whitespace in Java regex, so "9 AM" compares equal whichever
        // space the formatter used.
        return TestContent.texts(view).stream().map(t -> t.replaceAll("\\h", " ")).collect(Collectors.toList());
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(ViewId.contentRecyclerView);
    }

    private static List<String> rows(Activity activity) {
        List<String> rows = new ArrayList<>();
        // One string per row, in child order, with the row's texts joined by " | ", so a whole
        // list compares in one assertion.
        for (int i = 0; i < list(activity).getChildCount(); i++) {
            rows.add(String.join(" | ", texts(list(activity).getChildAt(i))));
        }
        return rows;
    }

    @Test
    public void sectionListShowsSubsectionsWithIconsInDetailMode() {
        ListRecyclerViewInterfaceActivity plain = open(ListRecyclerViewInterfaceActivity.class,
                TestContent.section(ListRecyclerViewInterfaceActivity.class, 2));
        // Section 2 is a plain list: both rows have no icon or arrow.
        assertEquals("Practical information", plain.getTitle());
        assertEquals(2, list(plain).getChildCount());
        assertRow(plain, 0, "Getting around", "Buses and parking", false);
        assertRow(plain, 1, "Lost and found", "At the town hall", false);

        // Section 3 shows the same rows in detail mode: the first two carry an icon and arrow, and
        // a row without an icon stays plain in the same list.
        ListRecyclerViewInterfaceActivity detail = open(ListRecyclerViewInterfaceActivity.class,
                TestContent.section(ListRecyclerViewInterfaceActivity.class, 3));
        assertEquals(3, list(detail).getChildCount());
        assertRow(detail, 0, "Town museum", "Local history", true);
        assertRow(detail, 1, "River park", "Walks and playground", true);
        assertRow(detail, 2, "Getting around", "Buses and parking", false);
        DetailItemViewHolder museum = (DetailItemViewHolder) list(detail).getChildViewHolder(list(detail).getChildAt(0));
        // getCreatedFromResId proves the row's drawable was loaded from that exact resource.
        assertEquals(R.drawable.icon_museum, shadowOf(museum.iconView.getDrawable()).getCreatedFromResId());
    }

    private static void assertRow(Activity activity, int position, String title, String subtitle, boolean icon) {
        DetailItemViewHolder row = (DetailItemViewHolder) list(activity).getChildViewHolder(list(activity).getChildAt(position));
        assertEquals(title, row.titleView.getText().toString());
        // Both the holder field and a lookup by ViewId must show the title, which keeps the
        // binding ids and the holder in step.
        assertEquals(title, ((TextView) row.itemView.findViewById(ViewId.textViewTitle)).getText().toString());
        assertEquals(subtitle, row.subtitleView.getText().toString());
        assertTrue(texts(row.itemView).containsAll(Arrays.asList(title, subtitle)));
        // The icon flag holds only when the arrow is VISIBLE and the icon isShown, which also
        // requires every ancestor to be visible.
        assertEquals(icon, row.arrowView.getVisibility() == View.VISIBLE && row.iconView.isShown());
    }

    private static Intent tapEvent(int position) {
        // The expected rows show the rules: a same-day event lists start and end time, the
        // multi-day festival shows a date range with only its start time, and the all-day closure
        // shows no time at all.
        CalendarActivity calendar = open(CalendarActivity.class, TestContent.section(CalendarActivity.class, 7));
        assertEquals(Arrays.asList(
                "Saturday, April 17, 2027 | 9 AM | 3 PM | Spring market | Market square 1, Sampleton",
                "Friday, June 11 – Sunday, June 13, 2027 | 6 PM | Summer festival | Station road 5, Sampleton",
                "Friday, December 24, 2027 | Offices closed | Market square 1, Sampleton",
                "Thursday, January 20, 2028 | 7:30 PM | 9 PM | Winter concert | Museum lane 3, Sampleton"),
                rows(calendar));
        // The click starts the detail screen, which the shadow records rather than runs;
        // getNextStartedActivity hands back that intent.
        list(calendar).getChildAt(position).performClick();
        return shadowOf(calendar).getNextStartedActivity();
    }

    @Test
    public void calendarListsUpcomingEventsAndOpensTheTappedOne() throws Exception {
        Intent intent = tapEvent(1);
        assertEquals(CalendarDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The event travels as a JSON string in the "jsonContent" extra; it carries the section's
        // calendar_title and keeps endDate in the stored text format.
        JSONObject event = new JSONObject(intent.getStringExtra("jsonContent"));
        assertEquals("Summer festival", event.getString("title"));
        assertEquals("Town events", event.getString("calendar_title"));
        assertEquals("2027-06-13 22:00:00+0000", event.getString("endDate"));
    }

    @Test
    public void eventPageShowsTheEventItsGeocodedPlaceAndAddsItToTheCalendar() throws Exception {
        Intent intent = tapEvent(1);
        // Registers a package under the Play Services name with the shadow package manager before
        // the page opens, so code that looks for that package finds it installed.
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        playServices.applicationInfo = new ApplicationInfo();
        playServices.applicationInfo.packageName = playServices.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(playServices);
        Address station = new Address(Locale.US);
        station.setLatitude(47.25);
        station.setLongitude(8.75);
        // The key is the festival's location text exactly as shown on the page.
        PlaceFinder.places.put("Station road 5, Sampleton", station);

        CalendarDetailActivity page = open(CalendarDetailActivity.class, intent);
        // Texts come in drawing order: toolbar title and action first, then title, date range, the
        // full begin and end with times, place and body.
        assertEquals(Arrays.asList("Town events", "Add to calendar",
                "Summer festival", "Friday, June 11 – Sunday, June 13, 2027",
                "June 11, 2027 at 6 PM – June 13, 2027 at 10 PM", "Station road 5, Sampleton",
                "Three days of music and games by the river."), texts(page.getWindow().getDecorView()));
        assertEquals("Summer festival", ((TextView) page.findViewById(ViewId.title)).getText().toString());

        ViewGroup frame = page.findViewById(R.id.mapBinding);
        // The map view is taken as the frame's last child.
        MapView mapView = (MapView) frame.getChildAt(frame.getChildCount() - 1);
        // A one-element array lets the callback lambda hand the map out.
        GoogleMap[] map = new GoogleMap[1];
        mapView.getMapAsync(ready -> map[0] = ready);
        // The marker appears only after the map callback and the address lookup, so the test polls
        // instead of checking once.
        TestContent.waitUntil(() -> map[0] != null && !map[0].markers.isEmpty());
        LatLng marker = map[0].markers.get(0).getPosition();
        assertEquals(47.25, marker.latitude, 1e-9);
        assertEquals(8.75, marker.longitude, 1e-9);

        // An activity is registered for ACTION_INSERT on the Events URI so the insert intent
        // resolves to something.
        Intent insert = new Intent(Intent.ACTION_INSERT).setData(CalendarContract.Events.CONTENT_URI);
        ResolveInfo calendarApp = new ResolveInfo();
        calendarApp.activityInfo = new ActivityInfo();
        calendarApp.activityInfo.packageName = "com.example.calendar";
        calendarApp.activityInfo.name = "com.example.calendar.Edit";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(insert, calendarApp);
        // performIdentifierAction returns true only when the menu item was handled.
        assertTrue(((Toolbar) page.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(ViewId.addEvent, 0));
        Intent added = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, added.getAction());
        assertEquals("Summer festival", added.getStringExtra(CalendarContract.Events.TITLE));
        // Begin and end are compared as epoch milliseconds of the UTC times, e.g. 2027-06-11 18:00
        // UTC.
        assertEquals(date("2027-06-11 18:00"), added.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
        assertEquals(date("2027-06-13 22:00"), added.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0));
    }

    /**
     * Parses "yyyy-MM-dd HH:mm" in UTC regardless of the default zone and returns epoch
     * milliseconds.
     */
    private static long date(String utc) throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.parse(utc).getTime();
    }

    @Test
    public void notificationsListTextsWithRelativeTimes() throws Exception {
        NotificationListActivity news = open(NotificationListActivity.class,
                TestContent.section(NotificationListActivity.class, 8));
        // Each expected row pairs the text with a relative span computed by the same DateUtils
        // call from the current time, so the test holds on any day it runs, as long as this "now"
        // and the screen's fall into the same span.
        long now = System.currentTimeMillis();
        List<String> expected = new ArrayList<>();
        String[][] items = {{"The spring market dates are out.", "2026-12-10 08:00"},
                {"Road works on Station road this week.", "2026-12-01 07:30"},
                {"Welcome to the town app.", "2026-11-20 12:00"}};
        for (String[] item : items) {
            expected.add(item[0] + " | " + DateUtils.getRelativeTimeSpanString(
                    date(item[1]), now, DateUtils.SECOND_IN_MILLIS).toString().replaceAll("\\h", " "));
        }
        assertEquals(expected, rows(news));
    }

    private static CalendarEvent event(String start, String end) throws Exception {
        // Only the times vary; ":00+0000" is appended so "2027-04-17 09:00" becomes the stored
        // form "2027-04-17 09:00:00+0000".
        return new CalendarEvent(new JSONObject().put("title", "T").put("location", "L").put("body", "B")
                .put("startDate", start + ":00+0000").put("endDate", end + ":00+0000"), "C");
    }

    private static void assertTimes(CalendarEvent event, boolean multiDay, boolean allDay, String start, String end) {
        // DateFormatter decides the kind of event, and CalendarItem builds the shown times from
        // it; an empty string means that time is not shown.
        DateFormatter dates = new DateFormatter();
        assertEquals(multiDay, dates.isMultiDay(event));
        assertEquals(allDay, dates.isAllDay(event));
        CalendarItem item = new CalendarItem(event, dates, RuntimeEnvironment.getApplication());
        assertEquals(start, item.startTime.replaceAll("\\h", " "));
        assertEquals(end, item.endTime.replaceAll("\\h", " "));
    }

    @Test
    public void eventTimesFollowTheKindOfEvent() throws Exception {
        // Same day: both times shown.
        assertTimes(event("2027-04-17 09:00", "2027-04-17 15:00"), false, false, "9 AM", "3 PM");
        // June 11 18:00 to June 13 22:00 spans days, so only the start time is shown.
        assertTimes(event("2027-06-11 18:00", "2027-06-13 22:00"), true, false, "6 PM", "");
        // 00:00 to 23:59 on one day counts as all day, so neither time is shown.
        assertTimes(event("2027-12-24 00:00", "2027-12-24 23:59"), false, true, "", "");
        // Start equal to end shows only the start time.
        assertTimes(event("2027-12-24 10:00", "2027-12-24 10:00"), false, false, "10 AM", "");
        // 22:00 to 02:00 next day is not treated as multi-day: both times are shown.
        assertTimes(event("2027-12-24 22:00", "2027-12-25 02:00"), false, false, "10 PM", "2 AM");
        // All day is judged in the default zone: at GMT+1 the 00:00 UTC start is 01:00 local, so
        // the same event is no longer all day.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+01:00"));
        assertFalse(new DateFormatter().isAllDay(event("2027-12-24 00:00", "2027-12-24 23:59")));
    }

    @Test
    public void calendarSectionKeepsCurrentAndWellFormedEvents() throws Exception {
        // Six entries: ended, still running, no title, a startDate without time, a bare string and
        // a future one.
        JSONObject json = new JSONObject("{\"title\": \"Events\", \"calendar_title\": \"Town\", \"events\": ["
                + "{\"title\": \"Over\", \"startDate\": \"2020-05-01 10:00:00+0000\", \"endDate\": \"2020-05-01 16:00:00+0000\", \"location\": \"L\", \"body\": \"B\"},"
                + "{\"title\": \"Underway\", \"startDate\": \"2020-05-01 10:00:00+0000\", \"endDate\": \"2100-01-01 00:00:00+0000\", \"location\": \"L\", \"body\": \"B\"},"
                + "{\"startDate\": \"2099-05-01 10:00:00+0000\", \"endDate\": \"2099-05-01 16:00:00+0000\", \"location\": \"L\", \"body\": \"B\"},"
                + "{\"title\": \"Bad date\", \"startDate\": \"2099-05-01\", \"endDate\": \"2099-05-01 16:00:00+0000\", \"location\": \"L\", \"body\": \"B\"},"
                + "\"not an event\","
                + "{\"title\": \"Coming\", \"startDate\": \"2099-05-01 10:00:00+0000\", \"endDate\": \"2099-05-01 16:00:00+0000\", \"location\": \"L\", \"body\": \"B\"}]}");
        CalendarSection section = new CalendarSection(7, json);
        // Only the running and the future event survive, in input order; the ended one and the
        // three malformed entries are dropped without failing the section.
        assertEquals(Arrays.asList("Underway", "Coming"),
                section.events.stream().map(e -> e.title).collect(Collectors.toList()));
        // Each kept event takes its calendarName from the section's calendar_title.
        assertEquals("Town", section.events.get(0).calendarName);

        // Without an events array the whole section fails to load.
        json.remove("events");
        assertThrows(DataLoadException.class, () -> new CalendarSection(7, json));
    }
}
