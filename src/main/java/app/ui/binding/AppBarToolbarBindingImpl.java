/*
 * Maps an app bar view tree into an AppBarToolbarBinding: the AppBarLayout root goes in slot 0 and
 * the toolbar, found by id, in slot 1. It keeps only a dirty flag, since the layout has no
 * variables. When it is used as an include, its container drives it through invalidateAll(),
 * hasPendingBindings() and executeBindingsOn().
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ViewId;

import com.google.android.material.appbar.AppBarLayout;

public class AppBarToolbarBindingImpl extends AppBarToolbarBinding  {

    /**
     * Only the toolbar needs an id entry; the root is always slot 0.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewId.toolbar, 1);
    }

    public long mDirtyFlags = -1L;

    public AppBarToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root and the toolbar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    // Receives the views mapped from the root so they can be handed to the superclass constructor.
    private AppBarToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            ,(AppBarLayout) bindings[0]
            ,(Toolbar) bindings[1]);
        // appBar is the root here, so this clears the root's mapping tag.
        this.appBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id without storing it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // Clears the flag; nothing else is bound.
                this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 with no local fields. Bindings that include this one call invalidateAll() on it from
                // their own invalidateAll().
                this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}
