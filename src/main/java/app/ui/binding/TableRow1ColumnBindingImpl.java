/*
 * Maps a one-column table row view tree into TableRow1ColumnBinding: the TableRow root goes in
 * slot 0 and the text view, found by id, in slot 1. The binding holds no variables. It only
 * records in mDirtyFlags whether a rebind is pending, and a rebind just resets the flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ViewId;

public class TableRow1ColumnBindingImpl extends TableRow1ColumnBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewId.text, 1);
    }

    public long mDirtyFlags = -1L;

    public TableRow1ColumnBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    // Receives the views mapped from the root so they can be handed to the superclass constructor.
    private TableRow1ColumnBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            ,(TableRow) bindings[0]
            ,(TextView) bindings[1]);
        // Here the root is the tableRow field itself, so its mapping tag is cleared through that
        // field.
        this.tableRow.setTag(null);
        setRootTag(root);
        // Called last, after the root tag is set, so the first rebind is requested for a fully
        // built binding.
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
