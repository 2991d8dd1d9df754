/*
 * Binds a button layout whose text part comes from an included layout. mapBindings fills three
 * slots from the static tables: the root in slot 0, the included text pair binding in slot 1 and
 * the icon view in slot 2. All three go to the parent constructor. Invalidation, pending checks
 * and execution also reach buttonView, a nested binding inherited from the parent class, so the
 * button and that binding rebind together.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.LayoutId;
import app.binding.ViewId;

public class DetailButtonBinding extends PhoneButtonBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Parent index 0 means the include sits directly under the root; its binding goes to slot
        // 1.
        sIncludes.setIncludes(0,
                new String[] {"detail_button_text"},
                new int[] {1},
                new int[] {LayoutId.detail_button_text});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewId.icon, 2);
    }

    /**
     * All bits are set, so hasPendingBindings() reports pending work until executeBindings() clears the flags.
     */
    public long mDirtyFlags = -1L;

    public DetailButtonBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    // Receives the views mapped from the root so they can be handed to the superclass constructor.
    private DetailButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, so invalidateAll() uses flag 2, which is one bit above it (1 << 1).
        super(bindingComponent, root, 1, (TextPairBinding) bindings[1], (ImageView) bindings[2], (LinearLayout) bindings[0]);
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared; every id returns true and changes nothing.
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
        executeBindingsOn(buttonView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (buttonView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.mDirtyFlags = 2;
        }
        // The nested binding is invalidated too, so its hasPendingBindings() also stays true until
        // the next execution.
        buttonView.invalidateAll();
        requestRebind();
    }
}
