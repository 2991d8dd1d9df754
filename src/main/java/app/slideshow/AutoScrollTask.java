/*
 * Advances a ViewPager by one page on each timer tick, wrapping to the first page after the last.
 */
package app.slideshow;

import android.os.Handler;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.TimerTask;

public class AutoScrollTask extends TimerTask {

    /**
     * With no Looper argument, the Handler binds to the thread that constructs the task, so the
     * task must be built on the UI thread. run() executes on the Timer's thread and only posts the
     * scroll.
     */
    public final Handler handler = new Handler();
    public final Runnable scrollRunnable;

    public AutoScrollTask(ViewPager pager) {
        scrollRunnable = new ScrollRunnable(pager);
    }

    public void run() {
        handler.post(scrollRunnable);
    }

    public static class ScrollRunnable implements Runnable {

        public final ViewPager pager;

        public ScrollRunnable(ViewPager pager) {
            this.pager = pager;
        }

        @Override
        public void run() {
            int position = pager.getCurrentItem();
            PagerAdapter adapter = pager.getAdapter();
            if (adapter != null) {
                // Example with 4 pages: position 3 wraps to 0 and position 1 moves to 2. An
                // adapter with no pages also resolves to 0.
                if (position >= adapter.getCount() - 1) {
                    position = 0;
                } else {
                    position++;
                }
                // false jumps without ViewPager's smooth scroll, so any visible transition comes
                // from the page transformer.
                pager.setCurrentItem(position, false);
            }
        }
    }
}
