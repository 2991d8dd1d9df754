/*
 * Holds a two-column table row: a label text view, the row itself and a value text view. inflate()
 * builds the row from its layout with the default binding component, and the constructor stores
 * the three views a subclass maps for it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.binding.LayoutId;

public abstract class TableRowBinding extends ViewDataBinding {

  public final TextView labelText;
  public final TableRow row;
  public final TextView text;

  public static TableRowBinding inflate(
      LayoutInflater layoutInflater,
      ViewGroup viewGroup,
      boolean attachToViewGroup) {
          DataBindingComponent component = DataBindingUtil.getDefaultComponent();
          return inflateInternal(layoutInflater,LayoutId.table_row, viewGroup, attachToViewGroup, component);
          }

  /**
   * The parameter order is label, row, text, so the subclass passes slots 1, 0 and 2 in that
   * order.
   */
  public TableRowBinding(Object component, View root, int localFieldCount, TextView labelText, TableRow row, TextView text) {
    super(component, root, localFieldCount);
        this.labelText = labelText;
        this.row = row;
        this.text = text;
  }
}
