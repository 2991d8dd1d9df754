/*
 * Holds two text views, text and type, for a layout that button bindings include and reach through
 * their nested binding fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding extends ViewDataBinding {

  public final TextView text;

  public final TextView type;


  public TextPairBinding(Object component, View root, int localFieldCount, TextView text, TextView type) {
    super(component, root, localFieldCount);
        this.text = text;
        this.type = type;
  }


}
