package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.binding.ViewId;

import com.google.android.material.appbar.AppBarLayout;

public class AppBarToolbarBindingImpl extends AppBarToolbarBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the toolbar needs an id entry, because the AppBarLayout is the root at slot 0.
        sViewsWithIds.put(ViewId.toolbar, 1);
    }

    public long mDirtyFlags = -1L;

    public AppBarToolbarBindingImpl(c.l.d_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.j(bindingComponent, root, 2, null, sViewsWithIds));
    }

    // Receives the views mapped from the root so they can be handed to the superclass constructor.
    private AppBarToolbarBindingImpl(c.l.d_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            ,(AppBarLayout) bindings[0]
            ,(Toolbar) bindings[1]);
        // The root is also the appBar field, so its plain tag is cleared before the binding tag is
        // set.
        this.appBar.setTag(null);
        root.setTag(c.l.g.a.dataBinding, this);
        g();
    }

    @Override
    public void b() {
        synchronized(this) {
                this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean e() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void g() {
        synchronized(this) {
                // Flag 1 with no local fields. Bindings that include this one call g() on it from
                // their own g().
                this.mDirtyFlags = 1;
        }
        l();
    }
}
