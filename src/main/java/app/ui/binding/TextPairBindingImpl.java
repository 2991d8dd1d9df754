/*
 * Maps a text pair view tree into TextPairBinding: the LinearLayout root goes in slot 0 and is
 * kept in mboundView0, and the views with ids text and type go in slots 1 and 2. Without
 * variables, the binding keeps only mDirtyFlags. When it is included in a button binding, that
 * container's invalidateAll(), hasPendingBindings() and executeBindingsOn() calls drive it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ViewId;

public class TextPairBindingImpl extends TextPairBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewId.text, 1);
        sViewsWithIds.put(ViewId.type, 2);
    }

    public long mDirtyFlags = -1L;

    /**
     * The root view has no parent field, so this class keeps it to clear its tag.
     */
    public final LinearLayout mboundView0;

    public TextPairBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: root, text and type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    // Receives the views mapped from the root so they can be handed to the superclass constructor.
    private TextPairBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            ,(TextView) bindings[1]
            ,(TextView) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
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
                // Runs when this binding or its container executes it, and nothing is bound beyond
                // clearing the flag.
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
                // Flag 1. A binding that includes this one sees it through its own hasPendingBindings() check.
                this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}
