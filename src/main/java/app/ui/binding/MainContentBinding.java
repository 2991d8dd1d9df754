/*
 * Gives typed access to the main screen's views: a scroll container, the slider dots layout, the
 * content and social media recycler views, a divider image and a view pager. Subclasses pass eight
 * views by position, and six of them become public fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

public abstract class MainContentBinding extends ViewDataBinding {
  public final RecyclerView contentRecyclerView;

  public final ImageView divider;

  public final RecyclerView gridSocialMediaView;

  public final NestedScrollView nestedScrollView;

  public final LinearLayout sliderDots;

  public final ViewPager viewPager;

  /**
   * Views are matched only by position, so a subclass must follow this exact order. Several
   * parameters share a type (two RecyclerViews, two ImageViews), so a swap would still compile.
   */
  public MainContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout accessoryLayout, NestedScrollView nestedScrollView,
      LinearLayout sliderDots, RecyclerView contentRecyclerView, ImageView divider,
      RecyclerView gridSocialMediaView, ImageView logoImageView, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nestedScrollView = nestedScrollView;
    this.sliderDots = sliderDots;
    this.contentRecyclerView = contentRecyclerView;
    this.divider = divider;
    this.gridSocialMediaView = gridSocialMediaView;
    this.viewPager = viewPager;
  }
}
