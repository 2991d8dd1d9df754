/*
 * Runs one start of the app on a simulated 360 by 640 dp xhdpi device with native graphics, so the
 * 720 by 1280 px layout below matches that screen exactly. It has no assertions: it opens whatever
 * screen the loading screen chooses, with that screen's own intent, lets it settle, and reports
 * what is shown on standard output and as a PNG.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.synoro.infoapp.framework.LoadingActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command (not part of the test run): starts the stand-in update server,
 * launches LoadingActivity as Android would, follows it to the screen it opens, prints the texts
 * on that screen and writes it to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        // The update check during start is answered by a local server of the bundled content.
        TestContent.serve(new File("src/main/content/json"));
        Robolectric.buildActivity(LoadingActivity.class).setup();
        Intent[] next = new Intent[1];
        TestContent.waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // The class comes from the recorded intent, so whichever screen the loading screen picks
        // is opened with that intent's extras.
        Class<? extends Activity> screen = Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, next[0]).setup().get();
        // the resumed screen asks the update server for changes
        Thread.sleep(500);
        // Idles the main looper once so answers posted back during the pause are applied.
        TestContent.waitUntil(() -> true);

        View root = activity.getWindow().getDecorView();
        // At xhdpi one dp is two pixels, so 360 by 640 dp becomes 720 by 1280 px.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        System.out.println("Screen: " + screen.getSimpleName());
        for (String text : TestContent.texts(root)) {
            System.out.println("  " + text);
        }
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target folder must already exist, or opening the stream fails; PNG is lossless, so
        // the quality value has no effect.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/start.png");
    }
}
