/*
 * Static helpers shared by the tests. serve keeps one local update server at a time and points the
 * app's update setting at it through a system property; unpack calls serve and then runs the
 * start's unpacking task on the calling thread, so content is on disk when it returns. waitUntil
 * alternates main-looper idling with short sleeps until a condition holds, and texts collects what
 * a view tree shows, skipping anything not visible.
 */
package app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.synoro.infoapp.framework.LoadingActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import app.updateserver.UpdateServer;

/**
 * What the tests share: the bundled content unpacked as the start does, a local update server in
 * place of the vendor's, and waiting for the app's background tasks.
 */
public final class TestContent {
    /**
     * The one running server; each serve call replaces it.
     */
    private static UpdateServer server;

    private TestContent() {
    }

    /**
     * Points the update setting at a local server that serves the given folder of N.json files.
     */
    public static synchronized UpdateServer serve(File folder) throws IOException {
        // The old server is stopped so only one listens and the property never points at a dead
        // one.
        if (server != null) {
            server.stop();
        }
        // The URL is read back from the started server instead of being built from the port
        // argument.
        server = new UpdateServer(folder, 0);
        server.start();
        // A JVM-wide property, so the latest serve call decides where every later update check
        // goes.
        System.setProperty("update.url", server.getUpdateUrl());
        return server;
    }

    /**
     * Unpacks assets/AppResources/json.zip into files/AppResources through the start's own task,
     * with the update setting pointed at a local server of the same content.
     */
    public static Context unpack() throws IOException {
        serve(new File("src/main/content/json"));
        Context context = RuntimeEnvironment.getApplication();
        // doInBackground is called directly on the test thread, so unpacking has finished when
        // this returns.
        new LoadingActivity.ResourceSetupTask().doInBackground(new Context[]{context});
        return context;
    }

    public static Intent section(Class<?> activity, int sectionId) {
        // Every screen finds its content through the "sectionId" extra.
        return new Intent(RuntimeEnvironment.getApplication(), activity).putExtra("sectionId", sectionId);
    }

    /**
     * Runs the main looper until the condition holds, while background tasks go on; fails after
     * ten seconds.
     */
    public static void waitUntil(BooleanSupplier condition) {
        // Deadline of 10000 ms from the first call.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idling first runs all due main-looper tasks, including results that background
            // threads posted, so the condition sees their effects.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The condition is always checked at least once before the deadline can fail the test.
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                // The 20 ms pause lets background threads progress between checks.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure rather than a checked exception.
                throw new AssertionError(e);
            }
        }
    }

    /**
     * The texts of the visible TextViews below the view, in drawing order.
     */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // GONE and INVISIBLE views both count as not visible, and their whole subtree is skipped.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        // Empty TextViews are skipped; buttons and menu item views are TextView subclasses, so
        // their labels count too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            // Depth first, a parent's own text before its children's, children in index order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
