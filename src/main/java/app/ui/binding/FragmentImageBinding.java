/*
 * Gives typed access to an image view and the progress bar shown with it. Subclasses fill both
 * fields from mapped views, and inflate() builds the views and binding from the image fragment
 * layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.binding.LayoutId;

public abstract class FragmentImageBinding extends ViewDataBinding {
  public final ImageView imageView;

  public final ProgressBar progressBar;

  public FragmentImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.progressBar = progressBar;
  }

  /**
   * Inflates with the default binding component and returns the binding for the new views.
   */
  public static FragmentImageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return ViewDataBinding.inflateInternal(inflater, LayoutId.fragment_image, root, attachToRoot, component);
  }
}
