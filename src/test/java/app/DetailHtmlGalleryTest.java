/*
 * Robolectric tests that open the detail, HTML and gallery screens on bundled test content. They
 * check the visible texts, the table rows, the started intents and the menu states. They also
 * exercise HtmlItem, the opening hours read by DetailSection and the camera set by
 * PlaceMapController. Every test starts from TestContent.unpack on a 12-hour clock, and the
 * helpers idle the main looper wherever the results are posted.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.CameraPosition;
import com.synoro.infoapp.framework.detail.DetailActivity;
import com.synoro.infoapp.framework.htmlcontent.HtmlActivity;
import com.synoro.infoapp.framework.imagegallery.ImageGalleryActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.binding.R;
import app.binding.ViewId;
import app.contact.DetailSection;
import app.places.MapPlace;
import app.places.PlaceMapController;
import app.richtext.HtmlItem;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rUS")
public class DetailHtmlGalleryTest {
    /**
     * Day 1 prints as Sunday: 480-660 shows as 8 – 11 AM, an end of 0 shows as Midnight, and equal
     * begin and end (600-600) shows as the single time 10 AM. Day 5 is missing, which splits Mon –
     * Wed from Friday.
     */
    private static final String HOURS = "[{day:1,begin:480,end:660},{day:1,begin:720,end:780},"
            + "{day:1,begin:1080,end:0},{day:1,begin:0,end:360},{day:1,begin:600,end:600},"
            + "{day:2,begin:570,end:1020},{day:3,begin:570,end:1020},{day:4,begin:570,end:1020},"
            + "{day:6,begin:570,end:1020},{day:7,begin:600,end:720}]";
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = TestContent.unpack();
        // Every test starts on the 12-hour clock; the opening-hours test switches to 24 to compare
        // both formats.
        clock("12");
    }

    private void clock(String mode) {
        // The setting holds "12" or "24", and the formatted hours follow it, as the two sets of
        // expectations show.
        Settings.System.putString(context.getContentResolver(), Settings.System.TIME_12_24, mode);
    }

    private void installPlayServices() {
        // With this package registered, the detail page shows a MapView; without it, the page
        // shows Map not available.
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        shadowOf(context.getPackageManager()).installPackage(playServices);
    }

    private static List<String> rows(Activity activity, int tableId) {
        List<String> rows = new ArrayList<>();
        // Every child of the table must be a row with both a label and a text view, giving entries
        // such as Saturday|10 AM – Noon.
        ViewGroup table = activity.findViewById(tableId);
        for (int i = 0; i < table.getChildCount(); i++) {
            View row = table.getChildAt(i);
            rows.add(((TextView) row.findViewById(ViewId.label)).getText() + "|"
                    + ((TextView) row.findViewById(ViewId.text)).getText());
        }
        return rows;
    }

    private static Menu menu(Activity activity) {
        // The looper is idled first so that pending menu updates, such as those after paging, are
        // applied before the menu is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ((Toolbar) activity.findViewById(ViewId.toolbar)).getMenu();
    }

    private static Intent started() {
        // Returns the next started intent, or null when none was started; each call consumes one
        // intent.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static DetailActivity detail(String json) {
        // Only jsonContent is passed, so DetailArguments parses it inline and the id falls back to
        // 1 unless the JSON carries one.
        return Robolectric.buildActivity(DetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                DetailActivity.class).putExtra("jsonContent", json)).setup().get();
    }

    private static void assertGallery(Intent intent, String... photos) throws Exception {
        // The gallery receives its photos inline as JSON, which are checked in order by url_m.
        assertEquals(ImageGalleryActivity.class.getName(), intent.getComponent().getClassName());
        JSONObject json = new JSONObject(intent.getStringExtra("jsonContent"));
        assertEquals(photos.length, json.getJSONArray("photo").length());
        for (int i = 0; i < photos.length; i++) {
            assertEquals(photos[i], json.getJSONArray("photo").getJSONObject(i).getString("url_m"));
        }
    }

    private GoogleMap zoom(MapPlace... places) {
        // The one-element array lets the lambda hand the map out, and idling the looper runs the
        // getMapAsync callback before map[0] is read.
        GoogleMap[] map = new GoogleMap[1];
        MapView view = new MapView(context, new GoogleMapOptions());
        view.onCreate(null);
        view.getMapAsync(ready -> map[0] = ready);
        shadowOf(Looper.getMainLooper()).idle();
        // onMapReady is called directly so that the markers and camera it sets can be inspected.
        new PlaceMapController(Arrays.asList(places)).onMapReady(map[0]);
        return map[0];
    }

    @Test
    public void detailPageBindsTheSectionAndItsMenu() throws Exception {
        installPlayServices();
        // Opens section 4 of the bundled content; Play services are registered first so that the
        // map is shown.
        DetailActivity activity = Robolectric.buildActivity(DetailActivity.class,
                TestContent.section(DetailActivity.class, 4)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        List<String> texts = TestContent.texts(activity.findViewById(android.R.id.content));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Town hall", "Market square 1",
                "+1 555 0100", "Front desk", "info@example.org", "https://www.example.org/",
                "Visitor information", "Parking", "Free parking behind the building.", "Call 112 for urgent help.")));
        assertEquals(R.drawable.photo_hall,
                shadowOf(((ImageView) activity.findViewById(ViewId.imageView)).getDrawable()).getCreatedFromResId());
        assertEquals(Arrays.asList("Main entrance|Market square 1, Sampleton", "Car park|Station road 5, Sampleton"),
                rows(activity, ViewId.tableLayout));
        // Consecutive days with equal hours are grouped into one row, such as Mon – Fri.
        assertEquals(Arrays.asList("Mon \u2013 Fri|9 AM \u2013 5 PM", "Saturday|10 AM \u2013 Noon"),
                rows(activity, ViewId.infoTable));
        // Play services are present, so the fallback text is hidden and a MapView follows it at
        // index 1 of the same parent.
        View mapText = activity.findViewById(ViewId.mapNotAvailable);
        assertEquals(View.GONE, mapText.getVisibility());
        assertTrue(((ViewGroup) mapText.getParent()).getChildAt(1) instanceof MapView);

        ViewGroup buttons = activity.findViewById(ViewId.headerLayout);
        // The header buttons are phone, email and web in that order, and each click starts one
        // intent.
        buttons.getChildAt(0).performClick();
        Intent dial = started();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+1 555 0100", dial.getData().toString());
        buttons.getChildAt(1).performClick();
        // Email goes through a chooser wrapping an ACTION_SEND intent, with the address in
        // EXTRA_EMAIL.
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertEquals("info@example.org", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        buttons.getChildAt(2).performClick();
        Intent web = started();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://www.example.org/", web.getDataString());

        ResolveInfo contacts = new ResolveInfo();
        contacts.activityInfo = new ActivityInfo();
        contacts.activityInfo.packageName = "contacts";
        contacts.activityInfo.name = "contacts.Insert";
        // Gives the contact insert intent a handler before the menu is read and addContact is
        // selected.
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_INSERT).setType(ContactsContract.Contacts.CONTENT_TYPE), contacts);
        Menu menu = menu(activity);
        assertTrue(activity.onOptionsItemSelected(menu.findItem(ViewId.addContact)));
        Intent insert = started();
        assertEquals(Intent.ACTION_INSERT, insert.getAction());
        assertEquals("Town hall", insert.getStringExtra(ContactsContract.Intents.Insert.NAME));
        assertEquals("+1 555 0100", insert.getStringExtra(ContactsContract.Intents.Insert.PHONE));
        assertEquals("info@example.org", insert.getStringExtra(ContactsContract.Intents.Insert.EMAIL));
        assertTrue(activity.onOptionsItemSelected(menu.findItem(ViewId.imageGallery)));
        // The gallery receives all three photos of the section, starting with photo_hall, the
        // header image.
        assertGallery(started(), "photo_hall", "photo_square", "photo_harbour");

        // No dialer or browser installed: the taps do nothing
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        buttons.getChildAt(0).performClick();
        buttons.getChildAt(2).performClick();
        assertNull(started());
    }

    @Test
    public void htmlPageLoadsTheTemplateWithoutImagesAndOpensThemInTheGallery() throws Exception {
        HtmlActivity activity = Robolectric.buildActivity(HtmlActivity.class,
                TestContent.section(HtmlActivity.class, 5)).setup().get();

        List<String> texts = TestContent.texts(activity.findViewById(android.R.id.content));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("About the town", "A short history")));
        assertEquals("About the town", ((TextView) activity.findViewById(ViewId.title)).getText().toString());
        WebView webView = activity.findViewById(ViewId.webView);
        // The web view gets the template filled with the body HTML after every img tag has been
        // removed.
        assertEquals(activity.getString(R.string.html_template, "<h2>A town by the water</h2>"
                        + "<p>The town grew around a small harbour.</p>"
                        + "<p>Today the park by the river is the favourite place for a walk.</p>"),
                shadowOf(webView).getLastLoadDataWithBaseURL().data);
        assertTrue(activity.onOptionsItemSelected(menu(activity).findItem(ViewId.imageGallery)));
        // The images taken out of the HTML open in the gallery.
        assertGallery(started(), "photo_harbour", "photo_park");
    }

    @Test
    public void htmlItemTakesOutEveryImgTag() throws Exception {
        // Contains four img tags with mixed case and spacing. All four are removed from text, but
        // the one with an empty src adds no image, which leaves three with two at index 1 and
        // three at index 2.
        HtmlItem item = new HtmlItem(5, new JSONObject().put("html",
                "<p>a</p><img src=\"one\"><IMG alt=\"x\"  src = \"two\" /><  img src=\"\">"
                        + "<p>b</p><img src=\"three\">"));
        assertEquals("<p>a</p><p>b</p>", item.text);
        assertEquals(3, item.images.size());
        assertEquals("two", item.images.get(1).url);
        assertEquals("three", item.images.get(2).url);
        try {
            // Without an html key, the constructor throws DataLoadException.
            new HtmlItem(5, new JSONObject().put("title", "No html"));
            fail();
        } catch (DataLoadException expected) {
        }
    }

    @Test
    public void galleryPagesThroughThePhotosWithPreviousAndNext() {
        ImageGalleryActivity activity = Robolectric.buildActivity(ImageGalleryActivity.class,
                TestContent.section(ImageGalleryActivity.class, 6)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager pager = activity.findViewById(ViewId.pager);
        // Section 6 has four photos, and the first page shows photo_hall.
        assertEquals(4, pager.getAdapter().getCount());
        ImageView image = pager.getChildAt(0).findViewById(ViewId.imageView);
        assertEquals(R.drawable.photo_hall, shadowOf(image.getDrawable()).getCreatedFromResId());
        Menu menu = menu(activity);
        // Previous is hidden on the first page, and next is hidden on the last.
        assertFalse(menu.findItem(ViewId.previous).isVisible());
        assertTrue(menu.findItem(ViewId.next).isVisible());

        activity.onOptionsItemSelected(menu.findItem(ViewId.next));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        menu = menu(activity);
        assertTrue(menu.findItem(ViewId.previous).isVisible());
        // From page 1, three more taps on the same menu end on page 3, the last page, so the tap
        // past the end leaves the pager there.
        activity.onOptionsItemSelected(menu.findItem(ViewId.next));
        activity.onOptionsItemSelected(menu.findItem(ViewId.next));
        activity.onOptionsItemSelected(menu.findItem(ViewId.next));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, pager.getCurrentItem());
        assertFalse(menu(activity).findItem(ViewId.next).isVisible());
    }

    @Test
    public void openingHoursAreValidatedAndGroupedIntoDayBlocks() throws Exception {
        // Day 8 is out of range, and that single bad entry empties the whole list, including the
        // valid day 2 range.
        assertTrue(new DetailSection(2, new JSONObject("{sections:[],hours:[{day:2,begin:540,end:600},"
                + "{day:8,begin:540,end:600}]}")).hours.isEmpty());

        String json = "{title:'Hours',sections:[],hours:" + HOURS + "}";
        // Days 2 to 4 share 570-1020 and merge into Mon – Wed; Thursday is absent, so Friday
        // starts a new row. Whole hours drop :00, and 720 shows as Noon. Sunday's five ranges come
        // last in their input order, with the later ones in rows that have an empty label.
        assertEquals(Arrays.asList("Mon \u2013 Wed|9:30 AM \u2013 5 PM", "Friday|9:30 AM \u2013 5 PM",
                "Saturday|10 AM \u2013 Noon", "Sunday|8 \u2013 11 AM", "|Noon \u2013 1 PM",
                "|6 PM \u2013 Midnight", "|Midnight \u2013 6 AM", "|10 AM"), rows(detail(json), ViewId.infoTable));
        clock("24");
        // The 24-hour clock pads hours to two digits and shows midnight as 00:00 at either end of
        // a range.
        assertEquals(Arrays.asList("Mon \u2013 Wed|09:30 \u2013 17:00", "Friday|09:30 \u2013 17:00",
                "Saturday|10:00 \u2013 12:00", "Sunday|08:00 \u2013 11:00", "|12:00 \u2013 13:00",
                "|18:00 \u2013 00:00", "|00:00 \u2013 06:00", "|10:00"), rows(detail(json), ViewId.infoTable));
    }

    @Test
    public void placesGetMarkersAndTheCameraFitsThem() throws Exception {
        MapPlace hall = new MapPlace(new JSONObject("{label:'Hall',text:'Square 1',coords:{lat:10,lon:20}}"));
        // A place without a label is still read, with lat and lon becoming its latitude and
        // longitude.
        MapPlace park = new MapPlace(new JSONObject("{text:'Park',coords:{lat:12,lon:24}}"));
        assertEquals(20, hall.coordinates.longitude, 0);
        // Missing or null coords both give null coordinates.
        assertNull(new MapPlace(new JSONObject("{text:'Car park'}")).coordinates);
        assertNull(new MapPlace(new JSONObject("{text:'Car park',coords:null}")).coordinates);

        // Station road has no coordinates, so only Hall and Park get markers, with Hall first.
        GoogleMap map = zoom(hall, new MapPlace("Station road"), park);
        assertEquals(2, map.markers.size());
        assertEquals("Hall", map.markers.get(0).getTitle());
        CameraPosition camera = map.getCameraPosition();
        // The camera centres on the midpoint of (10,20) and (12,24), which is (11,22), and zooms
        // out below 15 to fit both.
        assertEquals(11, camera.target.latitude, 0.1);
        assertEquals(22, camera.target.longitude, 0.1);
        assertTrue(camera.zoom < 15);

        camera = zoom(new MapPlace(new JSONObject("{text:'E',coords:{lat:0,lon:179}}")),
                new MapPlace(new JSONObject("{text:'W',coords:{lat:0,lon:-179}}"))).getCameraPosition();
        // Longitudes 179 and -179 lie 2 degrees apart across the date line. A centre beyond 179 in
        // magnitude and a zoom above 6 show that the camera fits that short span instead of the
        // whole globe.
        assertTrue(String.valueOf(camera.target.longitude), Math.abs(camera.target.longitude) > 179);
        assertTrue(String.valueOf(camera.zoom), camera.zoom > 6);
        // A single place gets a fixed zoom of 15.
        assertEquals(15, zoom(hall).getCameraPosition().zoom, 0);

        // No Play services are registered in this test, so the page falls back to the text.
        DetailActivity noPlayServices = detail("{sections:[]}");
        assertTrue(TestContent.texts(noPlayServices.findViewById(android.R.id.content)).contains("Map not available"));
    }
}
