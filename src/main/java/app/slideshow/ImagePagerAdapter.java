/*
 * Supplies the slideshow's image names to a ViewPager as ImageFragment pages, each receiving its
 * name in a Bundle under KEY_DRAWABLE.
 */
package app.slideshow;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class ImagePagerAdapter extends FragmentStatePagerAdapter {

    public static final String KEY_DRAWABLE = "image";

    public final ArrayList<String> images = new ArrayList<>();
    public final int count;

    public ImagePagerAdapter(FragmentManager fm, BackgroundSlideshow slideshow) {
        // Only the fragment on screen is moved to the resumed state; its neighbours stay only
        // started.
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        images.addAll(slideshow.imageNames);
        // The count is fixed at construction, since images is a separate copy; later changes to
        // imageNames do not reach this adapter.
        this.count = images.size();
    }

    @Override
    public Fragment getItem(int position) {
        ImageFragment fragment = new ImageFragment();
        Bundle args = new Bundle();
        args.putString(KEY_DRAWABLE, images.get(position));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return count;
    }
}
