/*
 * Gives typed access to a phone button layout: the binding of an included text pair layout and the
 * linear layout that contains it. The constructor makes this binding the container of the included
 * one, so rebind requests from the included binding are routed here. inflate() creates everything
 * from the phone button layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.binding.LayoutId;

public abstract class PhoneButtonBinding extends ViewDataBinding {
  public final TextPairBinding buttonView;

  public final LinearLayout containerLayout;

  /**
   * Arguments are matched by position, so a subclass must pass the included binding, the icon and
   * the container layout in this order.
   */
  public PhoneButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextPairBinding buttonView, ImageView icon, LinearLayout containerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonView = buttonView;
    // make this binding the container of the included one
    if (buttonView != null) {
      setContainedBinding(buttonView);
    }
    this.containerLayout = containerLayout;
  }

  /**
   * Inflates the phone button layout with the default binding component and returns its binding.
   */
  public static PhoneButtonBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return ViewDataBinding.inflateInternal(inflater, LayoutId.phone_button, root, attachToRoot, component);
  }
}
