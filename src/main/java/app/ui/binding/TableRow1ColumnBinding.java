/*
 * Holds a single-column table row and its text view. inflate() builds the row from its layout with
 * the default binding component, and the constructor stores the row and the text view a subclass
 * passes in.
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

public abstract class TableRow1ColumnBinding extends ViewDataBinding {

  public final TableRow tableRow;
  public final TextView textView;

  public static TableRow1ColumnBinding inflate(
      LayoutInflater layoutInflater,
      ViewGroup viewGroup,
      boolean attachToViewGroup) {
          DataBindingComponent component = DataBindingUtil.getDefaultComponent();
          return inflateInternal(layoutInflater,LayoutId.table_row_1_column, viewGroup, attachToViewGroup, component);
          }

  /**
   * localFieldCount goes straight to the base class; the subclass passes 0.
   */
  public TableRow1ColumnBinding(Object component, View root, int localFieldCount, TableRow tableRow, TextView textView) {
    super(component, root, localFieldCount);
        this.tableRow = tableRow;
        this.textView = textView;
  }
}
