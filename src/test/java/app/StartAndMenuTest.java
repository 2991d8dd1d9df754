/*
 * Tests for the start sequence, the version check that decides when bundled content is unpacked
 * again, how the main menu splits sections into list, social grid and slideshow, how section
 * groups treat bad entries, and where a tap leads. Most tests begin from unpacked content and some
 * overwrite single N.json files through JsonStore before MainActivity reads them. ids reduces any
 * list of sections to their contentId values, tap clicks one row and insists on exactly one
 * started screen, and laidOut gives the window a size so rows exist.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.AssetManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.FirebaseMessaging;
import com.synoro.infoapp.framework.LoadingActivity;
import com.synoro.infoapp.framework.MainActivity;
import com.synoro.infoapp.framework.detail.DetailActivity;
import com.synoro.infoapp.framework.menuview.ListRecyclerViewInterfaceActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.binding.R;
import app.binding.ViewId;
import app.menu.MenuItemSection;
import app.menu.MenuPresenter;
import app.menu.SectionGroup;
import app.update.JsonStore;

@RunWith(RobolectricTestRunner.class)
public class StartAndMenuTest {
    /**
     * The bundled JSON folder; also the reference copy that unpacked files are compared with.
     */
    private static final File CONTENT = new File("src/main/content/json");

    @Test
    public void startUnpacksContentOpensMenuAndSetsUpPush() throws Exception {
        // The local server makes the loading screen's update check answer from the bundled
        // content.
        TestContent.serve(CONTENT);
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(context.getResources().getBoolean(R.bool.has_push_notifications));
        Robolectric.buildActivity(LoadingActivity.class).setup();
        Intent[] next = new Intent[1];
        // The loading screen hands over to the next screen after background work, so the test
        // polls the application's record of started activities.
        TestContent.waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        // 1.json is the root file that the menu reads first.
        assertTrue(new File(context.getFilesDir(), "AppResources/json/1.json").exists());
        NotificationManager notifications = context.getSystemService(NotificationManager.class);
        // Topic subscription and channel creation finish asynchronously, so both are polled
        // together.
        TestContent.waitUntil(() -> FirebaseMessaging.getInstance().getSubscribedTopics().contains("all")
                && notifications.getNotificationChannel(context.getString(R.string.channel_id)) != null);
    }

    @Test
    public void contentIsUnpackedAgainOnlyAfterVersionChange() throws Exception {
        Context context = TestContent.unpack();
        File json = new File(context.getFilesDir(), "AppResources/json");
        File root = new File(json, "1.json");
        File extra = new File(json, "99.json");
        // Edited root and an extra file mark whether a later run unpacks again.
        Files.write(root.toPath(), "{}".getBytes(StandardCharsets.UTF_8));
        Files.write(extra.toPath(), "{}".getBytes(StandardCharsets.UTF_8));

        // With lastVersion equal to the installed version, the task leaves the edited root and the
        // extra file untouched.
        new LoadingActivity.ResourceSetupTask().doInBackground(new Context[]{context});
        assertEquals("{}", new String(Files.readAllBytes(root.toPath()), StandardCharsets.UTF_8));
        assertTrue(extra.exists());

        // An older stored version forces the next run to unpack.
        context.getSharedPreferences("infoAppPrefs", 0).edit().putString("lastVersion", "0.9").commit();
        // An unpacking that fails keeps the old version, so the next start unpacks again
        Context noContent = new ContextWrapper(context) {
            @Override
            public AssetManager getAssets() {
                return new AssetManager();
            }
        };
        new LoadingActivity.ResourceSetupTask().doInBackground(new Context[]{noContent});
        // Old files are removed even though unpacking then fails, and lastVersion stays "0.9".
        assertFalse(root.exists());
        assertEquals("0.9", context.getSharedPreferences("infoAppPrefs", 0).getString("lastVersion", ""));
        // With the real assets the root is replaced by the bundled copy, files not in the bundle
        // such as 99.json are gone, and the installed versionName is stored.
        new LoadingActivity.ResourceSetupTask().doInBackground(new Context[]{context});
        assertEquals(new String(Files.readAllBytes(new File(CONTENT, "1.json").toPath()), StandardCharsets.UTF_8),
                new String(Files.readAllBytes(root.toPath()), StandardCharsets.UTF_8));
        assertFalse(extra.exists());
        assertEquals(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName,
                context.getSharedPreferences("infoAppPrefs", 0).getString("lastVersion", ""));
    }

    @Test
    public void mainMenuShowsSectionsSocialGridAndSlideshow() throws Exception {
        TestContent.unpack();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MenuPresenter menu = activity.controller;
        // Sections keep the root file's order; 10 and 11 go to the grid and the rest to the list.
        assertEquals(Arrays.asList(2, 3, 4, 5, 6, 7, 8, 9), ids(menu.primaryAdapter.items));
        assertEquals(Arrays.asList(10, 11), ids(menu.secondaryAdapter.items));
        RecyclerView grid = activity.findViewById(ViewId.gridSocialMediaView);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(2, grid.getAdapter().getItemCount());

        // Texts are read after layout because rows only exist once the lists are measured.
        List<String> texts = TestContent.texts(laidOut(activity));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Practical information", "Places to visit",
                "Town hall", "About the town", "Photo gallery", "Events", "News", "Town website")));

        // The pager gets one page per distinct image name, so a name repeated in the array counts
        // once.
        int slides = new HashSet<>(Arrays.asList(activity.getResources().getStringArray(R.array.home_background_image_names))).size();
        assertEquals(slides, menu.slideshow.pager.getAdapter().getCount());
        assertNotNull(menu.slideshow.timer);
    }

    @Test
    public void gridTakesFirstFourSocialUrlSections() throws Exception {
        Context context = TestContent.unpack();
        JsonStore store = new JsonStore(context);
        // Root lists seven sections, 20 to 26, to show which ones reach the grid.
        write(store, 1, "{\"version\":1,\"title\":\"Root\",\"sections\":[{\"id\":20},{\"id\":21},{\"id\":22},{\"id\":23},{\"id\":24},{\"id\":25},{\"id\":26}]}");
        write(store, 20, "{\"type\":8,\"title\":\"a\",\"url\":\"https://www.youtube.com/watch?v=x\"}");
        write(store, 21, "{\"type\":8,\"title\":\"b\",\"url\":\"https://www.example.org/facebook.com/x\"}");
        write(store, 22, "{\"type\":10,\"title\":\"c\",\"service\":1,\"profile_id\":\"p\"}");
        write(store, 23, "{\"type\":10,\"title\":\"d\",\"service\":7,\"profile_id\":\"p\"}");
        write(store, 24, "{\"type\":10,\"title\":\"e\",\"service\":0,\"profile_id\":\"p\"}");
        write(store, 25, "{\"type\":8,\"title\":\"f\",\"url\":\"http://instagram.com/p\"}");
        write(store, 26, "{\"type\":10,\"title\":\"g\",\"service\":0,\"profile_id\":\"q\"}");

        // create() alone is enough: the adapters are filled during onCreate.
        MenuPresenter menu = Robolectric.buildActivity(MainActivity.class).create().get().controller;
        // The grid takes the first four entries it treats as social, 20, 22, 24 and 25; 21
        // (facebook.com only in the path on another host) and 23 (service 7) are not, and 26 would
        // qualify but the grid is already full, so it lands in the list.
        assertEquals(Arrays.asList(20, 22, 24, 25), ids(menu.secondaryAdapter.items));
        assertEquals(Arrays.asList(21, 26), ids(menu.primaryAdapter.items));
        // The assertions show profile URLs built from service and profile_id: service 1 gives
        // twitter.com/p and service 0 gives facebook.com/p.
        assertEquals("https://twitter.com/p", menu.secondaryAdapter.items.get(1).url);
        assertEquals("https://facebook.com/p", menu.secondaryAdapter.items.get(2).url);
        assertFalse(menu.primaryAdapter.items.get(0).hasWebUrl);
    }

    @Test
    public void sectionGroupSkipsBadEntriesAndNeedsSections() throws Exception {
        JsonStore store = new JsonStore(TestContent.unpack());
        // File 30 is truncated JSON and file 31 has no type.
        write(store, 30, "{\"type\":4,\"title\":\"no type below\"");
        write(store, 31, "{\"title\":\"no type\"}");
        SectionGroup group = new SectionGroup(1, new JSONObject(
                "{\"sections\":[{\"id\":2},{\"name\":\"x\"},{\"id\":98},{\"id\":30},{\"id\":31},{\"id\":9}]}"), store);
        // sectionIds keeps every entry that has an id, even 98 with no file and the broken 30 and
        // 31; only the entry without an id is dropped.
        assertEquals(Arrays.asList(2, 98, 30, 31, 9), group.sectionIds);
        // getSections returns only sections that load, leaving 2 and 9.
        assertEquals(Arrays.asList(2, 9), ids(group.getSections()));
        // A group without a sections array fails to load.
        assertThrows(DataLoadException.class, () -> new SectionGroup(1, new JSONObject("{\"title\":\"x\"}"), store));
    }

    @Test
    public void tapOpensSectionScreenOrCustomTab() throws Exception {
        TestContent.unpack();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        laidOut(activity);
        RecyclerView list = activity.findViewById(ViewId.contentRecyclerView);
        RecyclerView grid = activity.findViewById(ViewId.gridSocialMediaView);

        // The first list row opens the list screen for section 2, and the top menu passes no
        // parent icon.
        Intent opened = tap(activity, list, 0);
        assertEquals(ListRecyclerViewInterfaceActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(2, opened.getIntExtra("sectionId", 0));
        assertFalse(opened.hasExtra("PARENT_ICON"));

        // Row 7 is section 9, a link, so it opens a browser view of its URL instead of a screen.
        opened = tap(activity, list, 7);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://www.example.org/visit", opened.getDataString());
        assertEquals("https://facebook.com/sampletown", tap(activity, grid, 0).getDataString());

        // Inside section 3 the first row opens the detail screen for section 14 and passes the
        // list's icon name along.
        ListRecyclerViewInterfaceActivity places = Robolectric.buildActivity(ListRecyclerViewInterfaceActivity.class,
                TestContent.section(ListRecyclerViewInterfaceActivity.class, 3)).setup().get();
        laidOut(places);
        opened = tap(places, (RecyclerView) places.controller.recyclerView, 0);
        assertEquals(DetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(14, opened.getIntExtra("sectionId", 0));
        assertEquals("icon_places", opened.getStringExtra("PARENT_ICON"));

        // A recycled row bound to a section without a link opens nothing
        activity.controller.primaryAdapter.items.set(1, new MenuItemSection(99, new JSONObject("{\"type\":8,\"title\":\"x\",\"url\":\"\"}")));
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        // Binding the holder at position 0 with position 1's data shows that the click acts on the
        // bound item, not on where the holder sits.
        list.getAdapter().onBindViewHolder(row, 1);
        row.itemView.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private static Intent tap(Activity activity, RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The second read must be empty, which catches a tap that starts two screens.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        assertNull(shadowOf(activity).getNextStartedActivity());
        return intent;
    }

    private static View laidOut(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 4000);
        return root;
    }

    private static List<Integer> ids(List<? extends BaseResponse> sections) {
        List<Integer> ids = new ArrayList<>();
        for (BaseResponse section : sections) {
            // Only contentId is kept, so lists compare by section id.
            ids.add(section.contentId);
        }
        return ids;
    }

    private static void write(JsonStore store, int id, String json) throws Exception {
        // Overwrites the unpacked file the store would read for this id.
        Files.write(store.fileFor(id).toPath(), json.getBytes(StandardCharsets.UTF_8));
    }
}
