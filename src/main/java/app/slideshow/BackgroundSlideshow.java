/*
 * Sets up a background image slideshow on a ViewPager from resource values. It reads the interval
 * and the transition duration, then collects image names from a typed array. If names were found,
 * it installs a touch-blocking listener, a fade transformer and an ImagePagerAdapter; otherwise it
 * hides the pager. The adapter reads imageNames and the transformer reads transitionDuration from
 * this object, so both fields are filled before either is created.
 */
package app.slideshow;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.binding.BackgroundResourceIds;
import app.binding.R;

import java.util.HashSet;
import java.util.Timer;

public class BackgroundSlideshow {

    /**
     * A HashSet drops duplicate names and does not keep the resource order, so pages follow the
     * set's iteration order.
     */
    public final HashSet<String> imageNames = new HashSet<>();
    public final int intervalMillis;
    public final int transitionDuration;

    public ViewPager pager;
    public Timer timer;

    public BackgroundSlideshow(AppCompatActivity activity, ViewPager pager) {
        this.pager = pager;
        Resources resources = activity.getResources();
        // load config values
        intervalMillis = resources.getInteger(R.integer.home_background_image_loop_interval);
        transitionDuration = resources.getInteger(R.integer.home_background_image_loop_transition_duration);
        // load image names
        final TypedArray array = activity.getResources().obtainTypedArray(BackgroundResourceIds.home_background_image_names);
        if (array.length() > 0) {
            String name;
            for (int i = 0; i < array.length(); i++) {
                name = array.getString(i);
                imageNames.add(name);
            }
        }
        // The TypedArray is recycled once every name is read and must not be touched after this
        // point.
        array.recycle();
        // init slideshow
        if (imageNames.size() > 0) {
            // Touches are consumed so the user cannot swipe pages; only code changes the current
            // page.
            pager.setOnTouchListener(new TouchConsumer());
            ImagePagerAdapter adapter = new ImagePagerAdapter(activity.getSupportFragmentManager(), this);
            pager.setPageTransformer(false, new FadePageTransformer(this));
            pager.setAdapter(adapter);
        } else {
            pager.setVisibility(View.GONE);
        }
    }

    public static class TouchConsumer implements View.OnTouchListener {
        @SuppressLint("ClickableViewAccessibility")
        public boolean onTouch(View v, MotionEvent event){
            // Returning true marks every touch event as handled, so the pager never receives it.
            return true;
        }
    }
}
