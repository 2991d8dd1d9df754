/*
 * Robolectric tests for the app's content updates and its image cache. Before each test
 * TestContent.unpack gives a Context whose files folder holds the app's JSON content under
 * AppResources/json. Tests that need a server either start a loopback HttpServer that answers from
 * the bodies map and point the update.url property at its /check path, or have TestContent serve a
 * folder through UpdateServer. The update tests check which downloaded files replace stored ones
 * and which are refused. The image tests check downloading, scaling, cache file names and refused
 * requests; tearDown stops the HttpServer when one was started.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.synoro.infoapp.framework.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.time.Duration;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.binding.R;
import app.imagecache.ImageCache;
import app.imagecache.ImageDownloader;
import app.imagecache.ThumbnailCache;
import app.update.JsonStore;
import app.update.UpdateChecker;
import app.updateserver.UpdateServer;

@RunWith(RobolectricTestRunner.class)
public class UpdateAndImagesTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private Context context;
    private File json;
    /**
     * Set only by startServer, so tearDown finds it null in tests that serve through TestContent
     * instead.
     */
    private HttpServer http;
    // The test server's answers by path
    private final Map<String, String> bodies = new HashMap<>();

    @Before
    public void setUp() throws IOException {
        context = TestContent.unpack();
        // All reads and the deletion below go through this folder, so they see exactly what the
        // app stored.
        json = new File(context.getFilesDir(), "AppResources/json");
    }

    @After
    public void tearDown() {
        if (http != null) {
            http.stop(0);
        }
    }

    private String read(String name) throws IOException {
        // The whole file is decoded as UTF-8, so comparing it with an expected string checks the
        // stored bytes exactly.
        return new String(Files.readAllBytes(new File(json, name).toPath()), StandardCharsets.UTF_8);
    }

    private String startServer() throws IOException {
        // Port 0 takes a free port, and binding to loopback keeps the server local to the test.
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", exchange -> {
            // A path with no entry in bodies still gets status 200 with an empty body, not a 404.
            byte[] body = bodies.getOrDefault(exchange.getRequestURI().getPath(), "").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        http.start();
        String base = "http://127.0.0.1:" + http.getAddress().getPort();
        // The checker's URL builder uses this: updateQueryAndStoredFiles expects its URL to start
        // with base + "/check".
        System.setProperty("update.url", base + "/check");
        return base;
    }

    private static String entry(int type, String base, String path, String fileName) {
        return "{\"type\":" + type + ",\"path\":\"" + base + path + "\",\"filename\":\"" + fileName + "\"}";
    }

    private static byte[] png(int width, int height) {
        // The colour is arbitrary; callers only need an image of a known size.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        bitmap.eraseColor(0xff3366cc);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so decoding these bytes gives back exactly width by height.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    @Test
    public void resumedMenuStoresAndShowsNewerSection() throws Exception {
        File folder = temp.newFolder();
        Files.copy(new File(json, "1.json").toPath(), new File(folder, "1.json").toPath());
        // This needs the stored file to spell the version exactly as "version": 1; otherwise the
        // served 2.json equals the stored one and the wait below never sees the new title.
        String newer = read("2.json").replace("\"version\": 1", "\"version\": 2")
                .replace("Practical information", "Practical tips");
        Files.write(new File(folder, "2.json").toPath(), newer.getBytes(StandardCharsets.UTF_8));
        TestContent.serve(folder);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each pass idles the main looper for a second so posted UI work runs before the view
        // texts are checked.
        TestContent.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return TestContent.texts(activity.getWindow().getDecorView()).contains("Practical tips");
        });
        // The stored file must now match the served one byte for byte.
        assertEquals(newer, read("2.json"));
        assertFalse(TestContent.texts(activity.getWindow().getDecorView()).contains("Practical information"));
    }

    @Test
    public void updateQueryAndStoredFiles() throws Exception {
        String base = startServer();
        // A one-element array lets the listener lambda record what it receives.
        JSONObject[] loaded = new JSONObject[1];
        UpdateChecker checker = new UpdateChecker(context, 1, content -> loaded[0] = content);
        // Removing section 5 drops it from the query: the expected pairs jump from 4,1 to 6,1.
        assertTrue(new File(json, "5.json").delete());
        // A locale with its own digits still sends ASCII numbers
        Locale locale = Locale.getDefault();
        Locale.setDefault(new Locale("fa"));
        try {
            // The query sends the app_id resource, content 1 at version 1, design 1 at version 0,
            // then an id,version pair for each stored section in ascending id order, and kiosk=0.
            assertEquals(base + "/check?app_id=" + context.getString(R.string.app_id) + "&content_id=1&content_version=1"
                            + "&design_id=1&design_version=0&section_ids_versions=2,1,3,1,4,1,6,1,7,1,8,1,9,1,10,1,11,1&kiosk=0",
                    checker.urlBuilder.buildUrl(1).toString());
        } finally {
            // Restored in finally so a failed assertion can't leave the Persian locale for later
            // tests.
            Locale.setDefault(locale);
        }

        // The originals are kept to prove that the refused entries below leave these files
        // untouched.
        String three = read("3.json");
        String four = read("4.json");
        // Four cases: a valid newer 2.json, a type-1 entry for 3.json, a file name that climbs out
        // of the folder, and 4.json whose body is a JSON array, not an object.
        bodies.put("/check", "{\"download_files\":[" + entry(2, base, "/2", "2.json") + "," + entry(1, base, "/3", "3.json")
                + "," + entry(2, base, "/x", "../x.json") + "," + entry(2, base, "/4", "4.json") + "]}");
        bodies.put("/2", "{\"version\":2,\"title\":\"New\",\"sections\":[]}");
        bodies.put("/3", "{\"version\":2}");
        bodies.put("/x", "{\"version\":2}");
        bodies.put("/4", "[\"not an object\"]");
        UpdateChecker.UpdateTask task = new UpdateChecker.UpdateTask(checker);
        // Both halves run on the test thread, in order, so the results can be checked right after.
        task.onPostExecute(task.doInBackground());
        assertEquals(bodies.get("/2"), read("2.json"));
        assertEquals(three, read("3.json"));
        assertEquals(four, read("4.json"));
        assertFalse(new File(json.getParentFile(), "x.json").exists());
        // The listener's content has the title Welcome, not the "New" of the downloaded 2.json.
        assertEquals("Welcome", loaded[0].getString("title"));

        // A write that can't take the lock while a reader holds it leaves the file whole
        try (FileChannel reader = FileChannel.open(new File(json, "2.json").toPath(), StandardOpenOption.READ);
             FileLock shared = reader.lock(0, Long.MAX_VALUE, true)) {
            // The shared lock is held in this JVM, so the store's overlapping lock attempt throws
            // OverlappingFileLockException instead of blocking.
            assertThrows(OverlappingFileLockException.class, () -> new JsonStore(context).writeFile("{}", "2.json"));
        }
        assertEquals(bodies.get("/2"), read("2.json"));

        // Cleared first, so the assertNull below proves that an answer with no files never calls
        // the listener.
        loaded[0] = null;
        bodies.put("/check", "{\"download_files\":[]}");
        task.onPostExecute(task.doInBackground());
        assertNull(loaded[0]);
    }

    @Test
    public void downloadsScalesCachesAndDeliversImages() throws Exception {
        File folder = temp.newFolder();
        Files.write(new File(folder, "pic.png").toPath(), png(40, 30));
        UpdateServer server = TestContent.serve(folder);
        String url = server.getBaseUrl() + UpdateServer.FILES_PATH + "pic.png";
        ImageCache cache = new ThumbnailCache(context);
        // A name that is not a URL still gives a drawable at once, with no download.
        assertNotNull(cache.loadDrawable("ICON_Info"));
        // Not downloaded yet, so nothing is cached for it.
        assertNull(cache.loadDrawable(url));

        Drawable[] delivered = new Drawable[1];
        // A non-null ImageDownloader means a download started; the drawable arrives later, so the
        // test polls for it.
        assertNotNull(cache.requestImage(url, drawable -> delivered[0] = drawable));
        TestContent.waitUntil(() -> delivered[0] != null);
        // A 40-pixel-wide image comes back at full width, unscaled.
        assertEquals(40, delivered[0].getIntrinsicWidth());
        File cached = cache.cacheFileFor(url);
        assertTrue(cached.getName().matches("[0-9a-f]{40}"));
        assertEquals(new File(context.getFilesDir(), "AppResources/thumbnails/" + cached.getName()), cached);
        assertTrue(cached.isFile());
        assertNotNull(cache.loadDrawable(url));
        // Once the file is cached, no new download is started.
        assertNull(cache.requestImage(url, drawable -> { }));
    }

    @Test
    public void cacheNamesProxyLinksAndRefusals() throws Exception {
        File folder = temp.newFolder();
        Files.write(new File(folder, "real.png").toPath(), png(20, 20));
        UpdateServer server = TestContent.serve(folder);
        ImageCache cache = new ImageCache(context);
        // The name depends only on the key string: "abc" always maps to this fixed 40-hex-digit
        // name.
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", cache.cacheFileFor("abc").getName());

        String real = server.getBaseUrl() + UpdateServer.FILES_PATH + "real.png";
        String proxy = "http://imageproxy.example/get?url=" + URLEncoder.encode(real, "UTF-8");
        Drawable[] delivered = new Drawable[1];
        ImageDownloader downloader = cache.requestImage(proxy, drawable -> delivered[0] = drawable);
        // The downloader fetches the decoded inner URL of the url parameter, not the proxy link
        // itself.
        assertEquals(real, downloader.url.toString());
        TestContent.waitUntil(() -> delivered[0] != null);
        // The cache file is keyed by the proxy string as requested, so the inner URL has no file
        // of its own.
        assertTrue(cache.cacheFileFor(proxy).isFile());
        assertFalse(cache.cacheFileFor(real).exists());

        // Text that is not a URL is refused with null.
        assertNull(cache.requestImage("no url", drawable -> { }));
        cache.cancelAll();
        // real.png was never cached under its own URL, so this null shows that cancelAll leaves
        // the cache refusing new requests, and no task is queued.
        assertNull(cache.requestImage(real, drawable -> { }));
        assertTrue(cache.tasks.isEmpty());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void decodeSamplesLargeImagesDownToTheDisplay() {
        // Only the Resources are passed; decodeBitmap runs with the other arguments null.
        ImageDownloader downloader = new ImageDownloader(null, null, context.getResources(), null);
        Bitmap bitmap = downloader.decodeBitmap(png(4000, 3000));
        assertEquals(2000, bitmap.getWidth());
        assertEquals(1500, bitmap.getHeight());
    }
}
