/*
 * Shows a section group as a grid menu with a background slideshow, driven by a MenuPresenter.
 * setUpView builds a SectionGroup from the detail arguments and a JsonStore, binds the grid
 * layout, and has a new presenter fill in the sections. The lifecycle methods manage the
 * presenter's parts. onResume starts a repeating slideshow timer when there are at least two
 * images and a pager, then launches an update check. onPause cancels the timer and drops finished
 * image loads. onDestroy also detaches the loader listener, cancels all image loads, empties both
 * adapters and releases the presenter.
 */
package com.synoro.infoapp.framework.menuview;

import android.os.AsyncTask;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.infoapp.framework.core.BaseDetailActivity;
import com.infoapp.framework.core.ContentException;
import com.infoapp.framework.core.DetailArguments;
import app.menu.MenuPresenter;
import app.menu.SectionGroup;
import app.slideshow.AutoScrollTask;
import app.slideshow.BackgroundSlideshow;
import app.update.JsonStore;
import app.update.UpdateChecker;
import app.binding.LayoutId;
import app.ui.binding.MainContentBinding;

import java.util.Timer;

public class GridRecyclerViewInterfaceActivity extends BaseDetailActivity
{
    public MenuPresenter controller;

    public final void setUpView() throws ContentException
    {
        DetailArguments args = getDetailArguments();
        //  set up model
        JsonStore store = new JsonStore(this);
        SectionGroup group = new SectionGroup(args.sectionId, args.json, store);

        //  set up view
        MainContentBinding binding = DataBindingUtil.setContentView(this, LayoutId.grid_view);
        // Sets the inherited title field and the activity title from the group in one step.
        this.setTitle(title = group.title);
        controller = new MenuPresenter(group, this, binding);
        controller.updateSections();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        try
        {
            super.onCreate(savedInstanceState);
            setUpView();
        }
        catch (Exception e)
        {
            finish();
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (controller != null)
        {
            // Without this, an update check that finishes after destruction would call back into
            // the released presenter.
            controller.loader.listener = null;
            controller.imageLoader.cancelAll();
            controller.primaryAdapter.items.clear();
            controller.secondaryAdapter.items.clear();
            //  stop the slideshow and detach its pager
            BackgroundSlideshow slideshow = controller.slideshow;
            // The timer is null whenever the slideshow is not running, for example with fewer than
            // two images or after onPause, so cancel runs only on a live timer.
            Timer timer = slideshow.timer;
            if (timer != null)
            {
                timer.cancel();
                slideshow.timer = null;
            }
            slideshow.pager = null;
            controller = null;
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        if (controller != null)
        {
            //  stop the slideshow
            BackgroundSlideshow slideshow = controller.slideshow;
            Timer timer = slideshow.timer;
            if (timer != null)
            {
                timer.cancel();
                slideshow.timer = null;
            }
            // Image loads that are still running continue through the pause; only finished ones
            // are removed.
            controller.imageLoader.removeFinished();
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Runs on every resume, including the first one after onCreate; a failed setup leaves
        // controller null and skips both steps. The update task runs on the thread pool executor
        // rather than AsyncTask's default serial executor.
        if (controller != null)
        {
            //  start the slideshow when there is more than one slide
            BackgroundSlideshow slideshow = controller.slideshow;
            // A cancelled Timer cannot be reused, which is why onPause sets it to null and each
            // resume creates a new one. The first scroll comes after one interval and then repeats
            // every interval.
            if (slideshow.imageNames.size() >= 2 && slideshow.pager != null)
            {
                (slideshow.timer = new Timer()).schedule(new AutoScrollTask(slideshow.pager), slideshow.intervalMillis, slideshow.intervalMillis);
            }
            //  check for JSON content changes in the core data
            new UpdateChecker.UpdateTask(controller.loader).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }
}
