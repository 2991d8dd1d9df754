/*
 * Holds typed references to a label, an expandable text view and the linear layout around them, so
 * callers reach these views without looking them up by id. A subclass fills the fields from views
 * it has mapped, and inflate() builds the views and the binding together from the detail text line
 * layout.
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

import com.borjabravo.readmoretextview.ReadMoreTextView;

import app.binding.LayoutId;

public abstract class ActivityDetailTextLineBinding extends ViewDataBinding {
  public final TextView labelText;

  public final ReadMoreTextView textContent;

  public final LinearLayout textLayout;

  public ActivityDetailTextLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelText, ReadMoreTextView textContent, LinearLayout textLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
    this.textContent = textContent;
    this.textLayout = textLayout;
  }

  /**
   * Inflates the layout with the default binding component and returns its binding. With
   * attachToRoot true the new views are added to root; otherwise root only supplies layout
   * parameters.
   */
  public static ActivityDetailTextLineBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return ViewDataBinding.inflateInternal(inflater, LayoutId.activity_detail_text_line, root, attachToRoot, component);
  }
}
