/*
 * Gives typed access to the date and title text views of a notification list row. inflate() builds
 * the row from its layout with the default binding component, and the constructor stores the views
 * a subclass hands it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.binding.LayoutId;

public abstract class ActivityNotificationListItemBinding extends ViewDataBinding {

  public final TextView dateText;
  public final TextView titleText;

  public static ActivityNotificationListItemBinding inflate(
      LayoutInflater layoutInflater,
      ViewGroup viewGroup,
      boolean attachToViewGroup) {
          DataBindingComponent component = DataBindingUtil.getDefaultComponent();
          return inflateInternal(layoutInflater,LayoutId.activity_notification_list_item, viewGroup, attachToViewGroup, component);
          }

  /**
   * Both views are stored as given; the subclass passes slot 1 as dateText and slot 2 as
   * titleText.
   */
  public ActivityNotificationListItemBinding(Object component, View root, int localFieldCount, TextView dateText, TextView titleText) {
    super(component, root, localFieldCount);
        this.dateText = dateText;
        this.titleText = titleText;
  }
}
