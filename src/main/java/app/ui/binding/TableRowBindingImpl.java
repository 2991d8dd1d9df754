/*
 * Maps a two-column table row view tree into TableRowBinding: slot 0 is the TableRow root, slot 1
 * the view with id label and slot 2 the view with id text. It binds no data; mDirtyFlags only
 * records whether invalidateAll() has run since the last executeBindings().
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ViewId;

public class TableRowBindingImpl extends TableRowBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewId.label, 1);
        sViewsWithIds.put(ViewId.text, 2);
    }

    public long mDirtyFlags = -1L;

    public TableRowBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    // Receives the views mapped from the root so they can be handed to the superclass constructor.
    private TableRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            ,(TextView) bindings[1]
            ,(TableRow) bindings[0]
            ,(TextView) bindings[2]);
        // row is the root from slot 0; clearing its tag removes the marker that mapBindings read.
        this.row.setTag(null);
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
            // Returns false once executeBindings() has reset the flag to 0.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 is the lowest bit, since there are no local fields to take the bits below it.
                this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}
