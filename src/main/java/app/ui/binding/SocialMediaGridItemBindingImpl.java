/*
 * Maps a grid cell view tree into SocialMediaGridItemBinding. mapBindings returns two slots: the
 * root constraint layout in slot 0 and the icon, found by its id, in slot 1. No variables or
 * observable fields exist, so the only state is mDirtyFlags, set in invalidateAll() and cleared in
 * executeBindings().
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ViewId;

public class SocialMediaGridItemBindingImpl extends SocialMediaGridItemBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewId.imageViewIcon, 1);
    }

    /**
     * All bits are set until the constructor's invalidateAll() reduces it to 1.
     */
    public long mDirtyFlags = -1L;

    public SocialMediaGridItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    // Receives the views mapped from the root so they can be handed to the superclass constructor.
    private SocialMediaGridItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because nothing observable is bound, which is why the flag is 1 <<
        // 0.
        super(bindingComponent, root, 0
            ,(ImageView) bindings[1]
            ,(ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is taken and dropped.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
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
                // Flag 1 with no local fields. hasPendingBindings() stays true until executeBindings() clears it.
                this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}
