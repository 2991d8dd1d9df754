/*
 * Builds the detail text line binding from an inflated tree. The label goes to slot 1, the
 * expandable text to slot 2, and slot 0 is the enclosing layout. There are no variables or
 * observed fields. invalidateAll(), executeBindings() and hasPendingBindings() only set, clear and
 * test one dirty flag, and the constructor links root to the binding before it requests the first
 * rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.borjabravo.readmoretextview.ReadMoreTextView;

import app.binding.ViewId;

public class DetailTextLineBindingImpl extends ActivityDetailTextLineBinding {
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ViewId.label, 1);
        viewIdMap.put(ViewId.text, 2);
    }

    public long dirtyFlags = -1L;
    public DetailTextLineBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the enclosing layout at 0, the label at 1 and the text at 2, matching
        // viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }
    private DetailTextLineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindingComponents) {
        // Arguments follow the parent's parameter order (label, text, layout), so slot 0 is passed
        // last.
        super(bindingComponent, root, 0
            , (TextView) bindingComponents[1]
            , (ReadMoreTextView) bindingComponents[2]
            , (LinearLayout) bindingComponents[0]
        );

        // textLayout holds slot 0. Its plain tag is cleared before setRootTag() records this
        // binding on root.
        textLayout.setTag(null);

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
            // Nothing is written to the views; resetting the flag to 0 is what makes
            // hasPendingBindings() turn false.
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
            // Any nonzero value marks the binding pending; requestRebind() then schedules the pass
            // that calls executeBindings().
            dirtyFlags = 1;
        }
        requestRebind();
    }
}
