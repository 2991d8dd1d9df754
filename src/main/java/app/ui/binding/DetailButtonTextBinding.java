/*
 * Base binding for the email_button layout. A subclass such as DetailButtonBindingImpl maps the
 * views and passes them to this constructor, which stores the included text pair and the
 * container. The static inflate method fetches the default binding component and lets
 * ViewDataBinding create the binding class registered for that layout.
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

/**
 * Holds an included text pair binding and its container layout for email_button. The icon is not
 * kept as a field.
 */
public abstract class DetailButtonTextBinding extends ViewDataBinding {
  public final TextPairBinding buttonView;

  public final LinearLayout containerLayout;

  /**
   * Argument order must match the casts in DetailButtonBindingImpl. buttonView stays unlinked
   * when null.
   */
  public DetailButtonTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextPairBinding buttonView, LinearLayout containerLayout, ImageView icon) {
    // _localFieldCount is the number of observable fields the subclass watches; the superclass
    // sizes its listener storage from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonView = buttonView;
    // make this binding the container of the included one
    if (buttonView != null) {
      setContainedBinding(buttonView);
    }
    this.containerLayout = containerLayout;
  }

  /**
   * Inflates email_button. A layout producing another binding class makes the cast throw.
   */
  public static DetailButtonTextBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // This is the component set globally through DataBindingUtil, and it may be null.
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return ViewDataBinding.inflateInternal(inflater, LayoutId.email_button, root, attachToRoot, component);
  }
}
