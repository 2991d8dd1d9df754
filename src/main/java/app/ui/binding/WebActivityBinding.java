/*
 * Gives typed access to a web screen: an included toolbar binding, title and subtitle text views
 * and a web view. When the toolbar binding is non-null, the constructor makes this binding its
 * container, so toolbar rebind requests are routed through this one.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class WebActivityBinding extends ViewDataBinding {
  public final AppBarToolbarBinding appBar;

  public final TextView subtitleText;

  public final TextView titleText;

  public final WebView webView;

  /**
   * Subtitle comes before title here. Both are TextViews, so a subclass that swaps them still
   * compiles but shows text in the wrong view.
   */
  public WebActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout accessoryLayout, AppBarToolbarBinding appBar, TextView subtitleText,
      TextView titleText, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    // make this binding the container of the included one
    if (appBar != null) {
      setContainedBinding(appBar);
    }
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.webView = webView;
  }
}
