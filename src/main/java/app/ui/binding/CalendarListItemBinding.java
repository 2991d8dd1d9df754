/*
 * Gives typed access to one calendar list row: its outer layout and the date, start time, end
 * time, title and location text views. A subclass passes the views by position to the constructor,
 * and inflate() creates the row's views and its binding in one step.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.binding.LayoutId;

public abstract class CalendarListItemBinding extends ViewDataBinding {
  public final LinearLayout itemLayout;

  public final TextView dateText;

  public final TextView endTimeText;

  public final TextView locationText;

  public final TextView startTimeText;

  public final TextView titleText;

  /**
   * Views are matched by position only, so a subclass must pass them in exactly this parameter
   * order; the types alone would not catch two swapped TextViews.
   */
  public CalendarListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout calendarLayout, LinearLayout itemLayout, TextView dateText, TextView endTimeText,
      TextView locationText, TextView startTimeText,
      LinearLayout timeLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayout = itemLayout;
    this.dateText = dateText;
    this.endTimeText = endTimeText;
    this.locationText = locationText;
    this.startTimeText = startTimeText;
    this.titleText = titleText;
  }

  /**
   * Inflates the calendar row layout with the default binding component; with attachToRoot false,
   * root only supplies layout parameters.
   */
  public static CalendarListItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return ViewDataBinding.inflateInternal(inflater, LayoutId.activity_calendar_list_item, root, attachToRoot, component);
  }
}
