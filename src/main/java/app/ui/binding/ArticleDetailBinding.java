/*
 * Exposes the views of an article detail screen: title, location, date and time text views, an
 * expandable description, the coordinator root, and nested bindings for the app bar and the map.
 * The constructor stores the views and registers itself as the container of each non-null nested
 * binding, so a subclass can rebind them together with its own views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.borjabravo.readmoretextview.ReadMoreTextView;

public abstract class ArticleDetailBinding extends ViewDataBinding {

  public final AppBarToolbarBinding appBar;
  public final TextView date;
  public final ReadMoreTextView description;
  public final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
  public final TextView location;
  public final MapUnavailableBinding mapBinding;
  public final TextView time;
  public final TextView title;

  public ArticleDetailBinding(Object component, View root, int localFieldCount, AppBarToolbarBinding appBar, TextView date, ReadMoreTextView description, androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout, TextView location, MapUnavailableBinding mapBinding, TextView time, TextView title) {
    super(component, root, localFieldCount);
        this.appBar = appBar;
    // Skipped when null, leaving appBar null with no container link.
    if (this.appBar != null) {
      setContainedBinding(this.appBar);
    }
        this.date = date;
        this.description = description;
        this.rootLayout = rootLayout;
        this.location = location;
        this.mapBinding = mapBinding;
    if (this.mapBinding != null) {
      setContainedBinding(this.mapBinding);
    }
        this.time = time;
        this.title = title;
  }

}
