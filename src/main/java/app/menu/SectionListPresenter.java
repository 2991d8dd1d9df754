/*
 * Drives one section list. It wires a DetailSectionAdapter and a divider into the RecyclerView and
 * registers itself with an UpdateChecker for the section's content ID. When data arrives,
 * onDataLoaded updates the SectionGroup and crossfades the list. The adapter acts as the
 * SectionContent that is reset and refilled.
 */
package app.menu;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.imagecache.ThumbnailCache;
import app.update.UpdateChecker;
import app.update.UpdateListener;

import org.json.JSONObject;

public class SectionListPresenter implements UpdateListener {
    /**
     * Kept as a plain View, because the crossfade only needs a View to animate.
     */
    public final View recyclerView;
    public final SectionGroup sectionSource;
    public final DetailSectionAdapter adapter;
    public final UpdateChecker loader;
    public final ThumbnailCache imageLoader;
    public final CrossfadeAnimator animator = new CrossfadeAnimator();

    public SectionListPresenter(SectionGroup sectionSource, String defaultIcon,
                                Activity activity, RecyclerView recyclerView) {

        this.sectionSource = sectionSource;

        this.imageLoader = new ThumbnailCache(activity);

        LayoutInflater inflater = activity.getLayoutInflater();
        recyclerView.addItemDecoration(new DividerDecoration(activity));
        // The adapter falls back to defaultIcon whenever the section names no valid icon.
        this.adapter = new DetailSectionAdapter(
                sectionSource, inflater, this.imageLoader, defaultIcon);

        recyclerView.setAdapter(this.adapter);
        this.recyclerView = recyclerView;

        this.loader = new UpdateChecker(activity, sectionSource.contentId, this);
    }

    @Override
    public void onDataLoaded(JSONObject responseJson) {
        // Data is applied before the crossfade, because the adapter's refresh reads its sections
        // and icon from sectionSource.
        this.sectionSource.updateData(responseJson);
        // Update the UI.
        this.animator.crossfadeContent(this.recyclerView, this.adapter);
    }
}
