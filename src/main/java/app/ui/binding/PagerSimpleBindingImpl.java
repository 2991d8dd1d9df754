/*
 * Binds a layout whose only collected view is the pager. mapBindings() gets one slot and no id or
 * include tables, and the pager fills slot 0. It reuses PagerContentBinding without a toolbar. The
 * rebind cycle only sets, clears and tests one dirty flag.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public class PagerSimpleBindingImpl extends PagerContentBinding {
    public long dirtyFlags = -1L;
    public PagerSimpleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot and null tables, so mapBindings() collects only the view for slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }
    private PagerSimpleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindingComponents) {
        // appBar is passed as null, so executeBindings(), hasPendingBindings() and invalidateAll() here never call into it.
        super(bindingComponent, root, 1
            , null
            , (ViewPager) bindingComponents[0]
        );

        // The pager is slot 0. Its plain tag is cleared before setRootTag() records this binding
        // on root.
        pager.setTag(null);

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
            // Resetting to zero is the whole bind step, because nothing is copied into the pager.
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
            // Only hasPendingBindings() reads this value, and it just tests for nonzero, so 2 acts
            // like any other nonzero flag.
            dirtyFlags = 2;
        }
        requestRebind();
    }
}
