/*
 * Holds the frame layout and text view of the map unavailable layout as public fields, which
 * subclasses supply through the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class MapUnavailableBinding extends ViewDataBinding {
  public final FrameLayout frameLayout;

  public final TextView mapText;

  public MapUnavailableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, TextView mapText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.mapText = mapText;
  }
}
