/*
 * Holds the app bar layout and its toolbar for a layout that other bindings include. It has no
 * inflate method, so instances come from a subclass constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarToolbarBinding extends ViewDataBinding {

  public final AppBarLayout appBar;

  public final Toolbar toolbar;


  public AppBarToolbarBinding(Object component, View root, int localFieldCount, AppBarLayout appBar, Toolbar toolbar) {
    super(component, root, localFieldCount);
        this.appBar = appBar;
        this.toolbar = toolbar;
  }
}
