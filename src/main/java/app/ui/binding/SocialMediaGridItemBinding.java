/*
 * Gives typed access to the icon and root layout of a social media grid cell. inflate() creates
 * the cell from its layout resource with the default binding component, and the constructor stores
 * the two views a subclass supplies.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.binding.LayoutId;

public abstract class SocialMediaGridItemBinding extends ViewDataBinding {

  public final ImageView imageViewIcon;
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  /**
   * When attachToViewGroup is true, the new view is added to viewGroup; otherwise viewGroup only
   * supplies layout parameters.
   */
  public static SocialMediaGridItemBinding inflate(
      LayoutInflater layoutInflater,
      ViewGroup viewGroup,
      boolean attachToViewGroup) {
          DataBindingComponent component = DataBindingUtil.getDefaultComponent();
          return inflateInternal(layoutInflater,LayoutId.social_media_grid_item, viewGroup, attachToViewGroup, component);
          }

  public SocialMediaGridItemBinding(Object component, View root, int localFieldCount, ImageView imageViewIcon, androidx.constraintlayout.widget.ConstraintLayout rootLayout) {
    super(component, root, localFieldCount);
        this.imageViewIcon = imageViewIcon;
        this.rootLayout = rootLayout;
  }
}
