/*
 * Builds the progress text binding. mapBindings() puts the progress bar in slot 1, the text view
 * in slot 2 and the enclosing relative layout in slot 0. The parent receives the two widgets, and
 * this class keeps the layout as progressLayout. With no variables or observed fields, binding
 * comes down to one dirty flag that invalidateAll() sets and executeBindings() clears.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ViewId;

public class ProgressTextBindingImpl extends ProgressTextBinding {
    /**
     * Id-to-slot table for mapBindings(); slot 0 is left out because the enclosing layout takes
     * it.
     */
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ViewId.progressBar1, 1);
        viewIdMap.put(ViewId.textView1, 2);
    }

    /**
     * The enclosing layout from slot 0, kept here because the parent stores no views.
     */
    public final RelativeLayout progressLayout;
    public long dirtyFlags = -1L;
    public ProgressTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: slot 0 plus the two mapped ids at 1 and 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }
    private ProgressTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindingComponents) {
        // The progress bar (slot 1) is passed before the text view (slot 2), matching the parent's
        // parameter order.
        super(bindingComponent, root, 0
            , (ProgressBar) bindingComponents[1]
            , (TextView) bindingComponents[2]
        );

        progressLayout = (RelativeLayout) bindingComponents[0];
        // Clears slot 0's plain tag before setRootTag() records this binding on root.
        progressLayout.setTag(null);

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
            // Nothing is written to the views; resetting the flag is the whole bind step.
            dirtyFlags = 0;
        }
    }

    /**
     * Reports changes while the flags are nonzero, from construction until executeBindings() clears them.
     */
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
            // Any nonzero value marks the binding pending; requestRebind() schedules the pass that
            // calls executeBindings().
            dirtyFlags = 1;
        }
        requestRebind();
    }
}
