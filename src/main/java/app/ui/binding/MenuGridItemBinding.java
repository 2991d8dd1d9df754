/*
 * Gives typed access to one menu grid cell: an icon, a label and the constraint layout around
 * them. inflate() creates the cell's views and their binding together from the menu grid item
 * layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.binding.LayoutId;

public abstract class MenuGridItemBinding extends ViewDataBinding {
  public final ImageView icon;

  public final ConstraintLayout menuLayout;

  public final TextView labelText;

  public MenuGridItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, ConstraintLayout menuLayout, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.menuLayout = menuLayout;
    this.labelText = labelText;
  }

  /**
   * Inflates with the default binding component. With attachToRoot false, the cell is not added to
   * root, and root only supplies layout parameters.
   */
  public static MenuGridItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return ViewDataBinding.inflateInternal(inflater, LayoutId.activity_menu_grid_item_recycler_view, root, attachToRoot, component);
  }
}
