/*
 * Binds a notification row whose root is a LinearLayout that the parent class has no field for.
 * Three slots come back from mapBindings: the root in slot 0, kept as mboundView0, and the two
 * text views in slots 1 and 2, passed up in that order. With no variables or observed fields,
 * executeBindings() only resets mDirtyFlags. invalidateAll() sets the flag to 1 before asking for
 * a rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ViewId;

public class ActivityNotificationListItemBindingImpl extends ActivityNotificationListItemBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Id date maps to slot 1 and title to slot 2. They become dateText and titleText.
        sViewsWithIds.put(ViewId.date, 1);
        sViewsWithIds.put(ViewId.title, 2);
    }


    public long mDirtyFlags = -1L;

    /**
     * The root view, kept here because the parent class has no field for it.
     */
    public final LinearLayout mboundView0;
    public ActivityNotificationListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    // Receives the views mapped from the root so they can be handed to the superclass constructor.
    private ActivityNotificationListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            ,(TextView) bindings[1]
            ,(TextView) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Cleared after mapping, so the root no longer carries the tag mapBindings read.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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
            // Nonzero means invalidateAll() ran after the last executeBindings().
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}
