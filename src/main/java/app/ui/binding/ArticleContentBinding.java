/*
 * Exposes the views of an article content screen, including two nested bindings: one for the app
 * bar and one for the map. The constructor stores every view it is given. For each nested binding
 * that is not null, it registers this binding as the container, so rebind requests from the nested
 * binding go through this one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ArticleContentBinding extends ViewDataBinding {

  public final AppBarToolbarBinding appBar;

  public final LinearLayout bottomLayout;

  public final LinearLayout contentLayout;

  public final LinearLayout headerLayout;

  public final TableLayout infoTable;

  public final ImageView imageView;

  public final MapUnavailableBinding mapBinding;

  public final RelativeLayout relativeLayout;

  public final TableLayout tableLayout;

  public final TextView textView;

  public final TextView titleText;


  /**
   * The parameter order differs from the field order: tableLayout comes first and mapBinding last,
   * so callers must pass views in this order and not in field order.
   */
  public ArticleContentBinding(Object component, View root, int localFieldCount, TableLayout tableLayout, AppBarToolbarBinding appBar, LinearLayout headerLayout, ImageView imageView, RelativeLayout relativeLayout, TextView textView, LinearLayout contentLayout, TextView titleText, LinearLayout bottomLayout, TableLayout infoTable, MapUnavailableBinding mapBinding) {
    super(component, root, localFieldCount);
        this.tableLayout = tableLayout;
        this.appBar = appBar;
    // A null app bar is stored as null and skipped, so setContainedBinding never receives null.
    if (this.appBar != null) {
      setContainedBinding(this.appBar);
    }
        this.headerLayout = headerLayout;
        this.imageView = imageView;
        this.relativeLayout = relativeLayout;
        this.textView = textView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.bottomLayout = bottomLayout;
        this.infoTable = infoTable;
        this.mapBinding = mapBinding;
    if (this.mapBinding != null) {
      setContainedBinding(this.mapBinding);
    }
  }


}
