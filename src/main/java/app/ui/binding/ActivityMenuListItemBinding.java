/*
 * Declares typed handles to the views of a menu list row: an image container, a circular image, an
 * icon, the root constraint layout and a title and subtitle text view. The static inflate method
 * creates the row from its layout resource with the default binding component. A concrete subclass
 * supplies the mapped views through the constructor, which stores each one as given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.binding.LayoutId;

public abstract class ActivityMenuListItemBinding extends ViewDataBinding {

  public final FrameLayout containerImage;
  public final de.hdodenhof.circleimageview.CircleImageView imageView;
  public final ImageView imageViewIcon;
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  public final TextView textViewSubtitle;
  public final TextView textViewTitle;

  public static ActivityMenuListItemBinding inflate(
      LayoutInflater layoutInflater,
      ViewGroup viewGroup,
      boolean attachToViewGroup) {
          // The default component may be null when none was set through DataBindingUtil;
          // inflateInternal passes it through either way.
          DataBindingComponent component = DataBindingUtil.getDefaultComponent();
          return inflateInternal(layoutInflater,LayoutId.activity_menu_list_item_recycler_view, viewGroup, attachToViewGroup, component);
          }

  /**
   * localFieldCount tells the base class how many observable fields to track; the subclass shown
   * passes 0.
   */
  public ActivityMenuListItemBinding(Object component, View root, int localFieldCount, FrameLayout containerImage, de.hdodenhof.circleimageview.CircleImageView imageView, ImageView imageViewIcon, androidx.constraintlayout.widget.ConstraintLayout rootLayout, TextView textViewSubtitle, TextView textViewTitle) {
    super(component, root, localFieldCount);
        this.containerImage = containerImage;
        this.imageView = imageView;
        this.imageViewIcon = imageViewIcon;
        this.rootLayout = rootLayout;
        this.textViewSubtitle = textViewSubtitle;
        this.textViewTitle = textViewTitle;
  }
}
