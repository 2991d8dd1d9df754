/*
 * Builds the map unavailable binding. The text view comes from slot 1 and the frame layout from
 * slot 0 of a two-slot array from mapBindings(). No variables are bound, so invalidateAll(),
 * executeBindings() and hasPendingBindings() only set, clear and test one dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ViewId;

public class MapUnavailableBindingImpl extends MapUnavailableBinding {
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        // The one mapped id fills slot 1; slot 0 is the frame layout.
        viewIdMap.put(ViewId.mapNotAvailable, 1);
    }

    public long dirtyFlags = -1L;
    public MapUnavailableBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: the frame layout at 0 and the text view at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }
    private MapUnavailableBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindingComponents) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindingComponents[0]
            , (TextView) bindingComponents[1]
        );

        // frameLayout holds slot 0. Its plain tag is cleared before setRootTag() records this
        // binding on root.
        frameLayout.setTag(null);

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
            // Clearing the flag is the whole bind step; no values reach the views.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value counts as pending. requestRebind() then schedules
            // executeBindings().
            dirtyFlags = 1;
        }
        requestRebind();
    }
}
