package app.menu;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.imagecache.ThumbnailCache;
import app.slideshow.BackgroundSlideshow;
import app.ui.binding.MainContentBinding;
import app.update.UpdateChecker;
import app.update.UpdateListener;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The MenuPresenter is a controller, in model-view-controller design terms.
 */
public class MenuPresenter implements UpdateListener, SectionContent {
    public final UpdateChecker loader;
    public final SectionGroup sectionSource;
    public final TextSectionAdapter primaryAdapter;
    public final ImageSectionAdapter secondaryAdapter;
    public final View contentView;
    public final View sectionContainer;
    public final BackgroundSlideshow slideshow;
    public final ThumbnailCache imageLoader;
    public final CrossfadeAnimator animator = new CrossfadeAnimator();

    public MenuPresenter(SectionGroup sectionSource, AppCompatActivity activity,
                         MainContentBinding viewBinding) {

        this.sectionSource = sectionSource;

        this.imageLoader = new ThumbnailCache(activity);

        LayoutInflater inflater = activity.getLayoutInflater();
        this.primaryAdapter = new TextSectionAdapter(this.imageLoader, inflater);
        this.secondaryAdapter = new ImageSectionAdapter(this.imageLoader, inflater);

        viewBinding.contentRecyclerView.setAdapter(this.primaryAdapter);
        viewBinding.gridSocialMediaView.setAdapter(this.secondaryAdapter);

        this.slideshow = new BackgroundSlideshow(activity, viewBinding.viewPager);
        this.sectionContainer = viewBinding.gridSocialMediaView; // Social media, etc.
        this.contentView = viewBinding.nestedScrollView;
        // The loader is created last and gets this presenter as listener, so every field
        // onDataLoaded reads is already assigned if it calls back.
        this.loader = new UpdateChecker(activity, sectionSource.contentId, this);
    }

    /**
     * Return true if the content container is not empty.
     */
    @Override
    public boolean hasContent() {
        // getItemCount() returns each adapter's item count, so there is content if either the list or the
        // grid holds an item.
        return this.primaryAdapter.getItemCount() > 0 ||
                this.secondaryAdapter.getItemCount() > 0;
    }

    /**
     * Clear all content loaded from the previous section.
     */
    @Override
    public void reset() {
        // Clear all content.
        // The count is read before clearing, because getItemCount() returns the list size and would give 0
        // afterwards.
        int primaryCount = primaryAdapter.getItemCount();
        primaryAdapter.items.clear();
        primaryAdapter.notifyItemRangeRemoved(0, primaryCount);
        primaryAdapter.notifyDataSetChanged();

        int secondaryCount = secondaryAdapter.getItemCount();
        secondaryAdapter.items.clear();
        secondaryAdapter.notifyItemRangeRemoved(0, secondaryCount);
        secondaryAdapter.notifyDataSetChanged();
    }

    /**
     * Add content from the current section.
     */
    @Override
    public void refresh() {
        // Add content for the current section.
        this.primaryAdapter.appendPending();
        // Appends the pendingItems lists assigned in updateSections. reset must run first, or the
        // old items stay.
        this.secondaryAdapter.appendPending();
    }

    public void updateSections() {
        ArrayList<MenuItemSection> sections = this.sectionSource.getSections();
        ArrayList<MenuItemSection> primarySections = new ArrayList<>();
        ArrayList<MenuItemSection> secondarySections = new ArrayList<>();
        int secondaryCount = 0;
        for (MenuItemSection section : sections) {
            // Only the first four sections with a social media URL go to the grid. Later ones join
            // the list, and source order is kept. With six such sections, four go to the grid and
            // two to the list.
            if (section.hasWebUrl && secondaryCount < 4) {
                secondarySections.add(section);
                secondaryCount++;
            } else {
                primarySections.add(section);
            }
        }
        // The grid container is hidden when no section qualifies for it.
        this.sectionContainer.setVisibility(
                secondaryCount > 0 ? View.VISIBLE : View.GONE);

        this.primaryAdapter.pendingItems = primarySections;
        this.secondaryAdapter.pendingItems = secondarySections;
        // Items are only staged as pending here, so the animator decides when they are appended.
        this.animator.crossfadeContent(this.contentView, this);
    }

    @Override
    public void onDataLoaded(JSONObject responseJson) {
        // Data is applied first, because updateSections reads the sections from sectionSource.
        this.sectionSource.updateData(responseJson);
        this.updateSections();
    }
}
