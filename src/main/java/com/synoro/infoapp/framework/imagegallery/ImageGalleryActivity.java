/*
 * Shows a section's photos in a swipeable pager, with previous and next buttons in the options
 * menu. setUpPager, run from onCreate after the base setup, builds a GallerySection from the
 * detail arguments and gives its photo list to an ImagePagerAdapter, which creates one image
 * fragment per photo. Swipes are animated by DepthPageTransformer. The activity listens for page
 * changes and invalidates the menu on each one, so onPrepareOptionsMenu hides previous on the
 * first page and next on the last, using the stored pager and pageCount. onDestroy detaches the
 * listener and clears pager, after which both menu methods fall through to the base class.
 */
package com.synoro.infoapp.framework.imagegallery;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.infoapp.framework.core.BaseDetailActivity;
import com.infoapp.framework.core.ContentException;
import com.infoapp.framework.core.DetailArguments;
import app.gallery.GallerySection;
import app.gallery.PhotoItem;
import app.binding.LayoutId;
import app.binding.R;
import app.binding.ViewId;
import app.ui.binding.AppBarToolbarBinding;
import app.ui.binding.PagerContentBinding;

import java.util.List;

public class ImageGalleryActivity extends BaseDetailActivity implements ViewPager.OnPageChangeListener
{
	/**
	 * Assigned only after the adapter and listener are in place. It is null before setup, after a
	 * failed setup and after onDestroy, and the menu methods check for that.
	 */
	public ViewPager pager;
	/**
	 * Stays 0 until setUpPager runs. With 0 pages, next is hidden because the current item is
	 * never less than -1.
	 */
	public int pageCount = 0;

	public final void setUpPager() throws ContentException
	{
		DetailArguments args = getDetailArguments();
		PagerContentBinding binding = DataBindingUtil.setContentView(this, LayoutId.activity_image_gallery);

		// build data model
		GallerySection gallery = new GallerySection(args.sectionId, args.json);

		// set up view pager
		final ViewPager imagePager = binding.pager;
		ImagePagerAdapter adapter = new ImagePagerAdapter(getSupportFragmentManager(), gallery.photos);
		imagePager.setAdapter(adapter);
		// The first argument asks for reverse drawing order, so the transformer's overlapping,
		// scaled pages are stacked in that order.
		imagePager.setPageTransformer(true, new DepthPageTransformer());
		// Cached so the menu code can bound the page index; getCount() returns the photo count.
		pageCount = adapter.getCount();
		// register this activity as page change listener
		imagePager.addOnPageChangeListener(this);

		pager = imagePager;
		// set up app bar
		AppBarToolbarBinding appBar = binding.appBar;
		// The binding may carry no app bar, so the toolbar is set up, with an empty title, only
		// when one exists.
		if (appBar != null)
		{
            setUpAppBar(appBar, "");
		}
		// set title
		title = gallery.title;
		setTitle(title);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

	@Override
	public void onPageScrollStateChanged(int state) { }

	@Override
	public void onPageSelected(int position)
	{
		// Re-runs onPrepareOptionsMenu so that the previous and next buttons match the newly
		// selected page.
		invalidateOptionsMenu();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		try
		{
			super.onCreate(savedInstanceState);
			setUpPager();
		}
		catch (Exception e)
		{
            finish();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		MenuInflater inflater = this.getMenuInflater();
		inflater.inflate(R.menu.image_gallery, menu);
		return true;
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();

		// Removing the listener stops the pager from calling back into the destroyed activity, and
		// the null makes later menu calls skip the pager logic.
		if (this.pager != null)
		{
			this.pager.removeOnPageChangeListener(this);
			this.pager = null;
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		if (pager != null)
		{
			int itemId = item.getItemId();
			if (itemId == ViewId.previous)
			{
				// At the first page, previous still consumes the click but does not move the
				// pager.
				if (pager.getCurrentItem() > 0)
				{
					pager.setCurrentItem(pager.getCurrentItem() - 1);
				}
				return true;
			}
			else if (itemId == ViewId.next)
			{
				// pageCount - 1 is the last index, so with 5 photos a press of next on index 4 is
				// consumed without moving.
				if (pager.getCurrentItem() < pageCount - 1)
				{
					pager.setCurrentItem(pager.getCurrentItem() + 1);
				}
				return true;
			}
		}

		return super.onOptionsItemSelected(item);
	}
	
	@Override
	public boolean onPrepareOptionsMenu(Menu menu)
	{
		if (pager != null)
		{
            MenuItem previousItem = menu.findItem(ViewId.previous);
			boolean previousEnabled = (pager.getCurrentItem() > 0);
			if (previousEnabled)
			{
			    previousItem.setEnabled(true).setVisible(true);
			}
			else
			{
			    previousItem.setEnabled(false).setVisible(false);
			}

            MenuItem nextItem = menu.findItem(ViewId.next);
			// Example with 3 photos: index 0 shows only next, index 1 shows both, and index 2
			// shows only previous. With a single photo, both buttons are hidden.
			boolean nextEnabled = (pager.getCurrentItem() < pageCount - 1);
			if (nextEnabled)
			{
			    nextItem.setEnabled(true).setVisible(true);
			}
			else
			{
                nextItem.setEnabled(false).setVisible(false);
			}
		}
		return super.onPrepareOptionsMenu(menu);
	}

	public static class ImagePagerAdapter extends FragmentStatePagerAdapter
	{
		public final List<PhotoItem> items;

		public ImagePagerAdapter(FragmentManager fragmentManager, List<PhotoItem> images)
		{
			// Only the visible page's fragment is resumed, and this state adapter may destroy
			// off-screen fragments while keeping their saved state.
			super(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
			this.items = images;
		}

		@Override
		public int getCount() { return items.size(); }

		@Override
		public Fragment getItem(int position)
		{
			// Each call makes a new fragment whose only argument is the photo's URL under
			// "imagePath", so pages that come back are rebuilt from that argument.
			app.gallery.ImageFragment fragment = new app.gallery.ImageFragment();
			Bundle args = new Bundle();
			args.putString("imagePath", items.get(position).url);
			fragment.setArguments(args);
			return fragment;
		}
	}

	/**
	 * position is a page's offset from the centre of the pager: 0 is fully shown, -1 is one page
	 * to the left and 1 is one page to the right. Pages beyond that range are made invisible.
	 */
	public static class DepthPageTransformer implements ViewPager.PageTransformer
	{
		private static final float MIN_SCALE = 0.85F;
		private static final float MIN_ALPHA = 0.5F;

		@Override
		public void transformPage(View page, float position)
		{
			int pageWidth = page.getWidth();
			int pageHeight = page.getHeight();
			// code to scale and fade pages shifts them too,
			//  so another transformation keeps them centered

			if (position < -1F)         // [-Infinity,-1)
			{
				// This page is way off-screen to the left.
				page.setAlpha(0F);
			}
			else if (position <= 1F)    // [-1,1]
			{
				// Modify the default slide transition to scale the page
				float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
				// Adjust to keep the views vertically aligned
				float vertMargin = pageHeight * (1 - scaleFactor) / 2;
				// Example: at position 0.1, scaleFactor is max(0.85, 0.9) = 0.9. A page 1000 wide
				// and 2000 high gets vertMargin 100 and horzMargin 50. From |position| 0.15 to 1,
				// the scale holds at 0.85.
				float horzMargin = pageWidth * (1 - scaleFactor) / 2;
				if (position < 0F)
				{
					// A left-hand page moves right by horzMargin minus half of vertMargin, and a
					// right-hand page moves by the mirror amount. For the 0.1 example this gives
					// -50 + 50 = 0.
					page.setTranslationX(horzMargin - vertMargin / 2);
				}
				else
				{
					page.setTranslationX(-horzMargin + vertMargin / 2);
				}
				// Scale the page down (between MIN_SCALE and 1)
				page.setScaleX(scaleFactor);
				page.setScaleY(scaleFactor);
				// Fade the page relative to its size,
				//  note MIN_ALPHA + delta = 1
				float delta = 1F - MIN_ALPHA;
				// Alpha rises linearly from 0.5 at MIN_SCALE to 1 at full scale. The 0.1 example
				// gives 0.5 + 0.5 × (0.05 / 0.15) ≈ 0.67.
				page.setAlpha(MIN_ALPHA +
						delta * ((scaleFactor - MIN_SCALE) / (1 - MIN_SCALE)));
			}
			else                    // (1,+Infinity]
			{
				// This page is way off-screen to the right.
				page.setAlpha(0F);
			}
		}
	}
}
