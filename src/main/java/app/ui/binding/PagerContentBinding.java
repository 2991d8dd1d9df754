/*
 * Holds an included toolbar binding and a view pager. The null check lets a subclass pass no
 * toolbar, and then no container link is made.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class PagerContentBinding extends ViewDataBinding {
  public final AppBarToolbarBinding appBar;

  public final ViewPager pager;

  public PagerContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarToolbarBinding appBar, ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    // make this binding the container of the included one
    if (appBar != null) {
      setContainedBinding(appBar);
    }
    this.pager = pager;
  }
}
