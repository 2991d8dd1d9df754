/*
 * Shows a section group as a scrolling list, driven by a SectionListPresenter. setUpView binds the
 * list layout, builds the SectionGroup with a JsonStore, puts the group title on both the activity
 * and the app bar, and creates the presenter with the parent icon and recycler view. It then calls
 * the presenter animator's crossfadeContent with that view and adapter. onResume launches an
 * update check each time, onPause drops finished image loads, and onDestroy tears the presenter
 * down.
 */
package com.synoro.infoapp.framework.menuview;

import android.os.AsyncTask;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.infoapp.framework.core.BaseDetailActivity;
import com.infoapp.framework.core.ContentException;
import com.infoapp.framework.core.DetailArguments;
import app.menu.SectionGroup;
import app.menu.SectionListPresenter;
import app.update.JsonStore;
import app.update.UpdateChecker;
import app.binding.LayoutId;
import app.ui.binding.RecyclerContentBinding;

public class ListRecyclerViewInterfaceActivity extends BaseDetailActivity
{
    public SectionListPresenter controller;

    public final void setUpView() throws ContentException
    {
        DetailArguments args = getDetailArguments();
        //  set up view
        RecyclerContentBinding binding = DataBindingUtil.setContentView(this, LayoutId.list_view);
        //  set up model
        JsonStore store = new JsonStore(this);
        SectionGroup group = new SectionGroup(args.sectionId, args.json, store);
        //  set up view
        this.setTitle(title = group.title);
        setUpAppBar(binding.appBar, group.title);
        //  set up controller
        controller = new SectionListPresenter(group, args.parentIcon, this, binding.recyclerView);
        // Must follow the presenter's construction, because the recycler view, adapter and
        // animator are all read from it.
        controller.animator.crossfadeContent(controller.recyclerView, controller.adapter);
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
            // Detaches the update listener and then cancels image loads, so no callback reaches
            // the adapter that is being emptied.
            controller.loader.listener = null;
            controller.imageLoader.cancelAll();
            controller.adapter.items.clear();
            controller = null;
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        if (controller != null)
        {
            // Only downloads that have delivered are dropped; running ones go on, and the presenter
            // is kept so onResume can use it again.
            controller.imageLoader.removeFinished();
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // A null controller, left by a failed setup or by onDestroy, skips the update check.
        if (controller != null)
        {
            //  check for JSON content changes in the core data
            new UpdateChecker.UpdateTask(controller.loader).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }
}
