package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.binding.LayoutId;

/**
 * Binding for web_button, holding the included detail_button_text pair and a root LinearLayout.
 */
public abstract class WebButtonBinding extends ViewDataBinding {

  public final TextPairBinding detailButtonText;
  public final LinearLayout rootLayout;

  public static WebButtonBinding inflate(
      LayoutInflater layoutInflater,
      ViewGroup viewGroup,
      boolean attachToViewGroup) {
          c.l.d_2 component = c.l.e_2.b;
          return (WebButtonBinding) f(layoutInflater,LayoutId.web_button, viewGroup, attachToViewGroup, component);
          }

  public WebButtonBinding(Object component, View root, int localFieldCount, TextPairBinding detailButtonText, ImageView icon, LinearLayout rootLayout) {
    super(component, root, localFieldCount);
        this.detailButtonText = detailButtonText;
    // The assignment is skipped when the included binding is null, so a missing include does not
    // throw here.
    if (this.detailButtonText != null) {
      this.detailButtonText.i_2 = this;
    }
        this.rootLayout = rootLayout;
  }
}
