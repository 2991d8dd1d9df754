/*
 * Holds a web button layout: a nested text pair binding and the root linear layout. inflate()
 * builds it from its layout with the default binding component. The constructor stores the nested
 * binding and, when it is not null, registers this binding as its container so the two rebind
 * together.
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

public abstract class WebButtonBinding extends ViewDataBinding {

  public final TextPairBinding detailButtonText;
  public final LinearLayout rootLayout;

  public static WebButtonBinding inflate(
      LayoutInflater layoutInflater,
      ViewGroup viewGroup,
      boolean attachToViewGroup) {
          DataBindingComponent component = DataBindingUtil.getDefaultComponent();
          return inflateInternal(layoutInflater,LayoutId.web_button, viewGroup, attachToViewGroup, component);
          }

  public WebButtonBinding(Object component, View root, int localFieldCount, TextPairBinding detailButtonText, ImageView icon, LinearLayout rootLayout) {
    super(component, root, localFieldCount);
        this.detailButtonText = detailButtonText;
    // Skipped for null, leaving detailButtonText null with no container link.
    if (this.detailButtonText != null) {
      setContainedBinding(this.detailButtonText);
    }
        this.rootLayout = rootLayout;
  }
}
