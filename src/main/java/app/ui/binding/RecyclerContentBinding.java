/*
 * Gives typed access to a screen made of an included toolbar binding, a coordinator layout and a
 * recycler view. When the toolbar binding is non-null, the constructor makes this binding its
 * container, so rebinds the toolbar requests are routed through this one.
 */
package app.ui.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerContentBinding extends ViewDataBinding {
  public final AppBarToolbarBinding appBar;

  public final CoordinatorLayout coordinatorLayout;

  public final RecyclerView recyclerView;

  /**
   * Arguments are matched by position; a subclass must pass the toolbar binding, the coordinator
   * layout and the recycler view in this order.
   */
  public RecyclerContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarToolbarBinding appBar, CoordinatorLayout coordinatorLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    // make this binding the container of the included one
    if (appBar != null) {
      setContainedBinding(appBar);
    }
    this.coordinatorLayout = coordinatorLayout;
    this.recyclerView = recyclerView;
  }
}
