/*
 * Binds a button layout that embeds another layout. sIncludes tells mapBindings() to build a
 * TextPairBinding for the included text layout in slot 1, sViewIdMap puts the icon in slot 2, and
 * slot 0 is the container layout. The included binding, reached here as buttonView, follows this
 * binding through the whole rebind cycle: invalidateAll() invalidates it as well,
 * executeBindings() runs it right after clearing this binding's flags, and hasPendingBindings()
 * also asks it.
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

public class DetailButtonBindingImpl extends DetailButtonTextBinding {

    /**
     * Describes the include for mapBindings(): a table for three slots, where the layout in slot 0
     * contains one include tagged detail_button_text that is built into slot 1 from the given
     * layout id.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewIdMap;

    /**
     * Starts with every bit set, so the binding counts as changed until executeBindings() clears it.
     */
    public long dirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"detail_button_text"}, new int[] {1}, new int[] {LayoutId.detail_button_text});
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(ViewId.icon, 2);
    }

    public DetailButtonBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the container layout at 0, the included binding at 1 and the icon at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewIdMap));
    }

    private DetailButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindingComponents) {
        super(bindingComponent, root, 1
            , (TextPairBinding) bindingComponents[1]
            , (LinearLayout) bindingComponents[0]
            , (ImageView) bindingComponents[2]
        );
        // containerLayout holds slot 0. Its plain tag is cleared before setRootTag() records this
        // binding on root.
        containerLayout.setTag(null);
        setRootTag(root);
        // Runs last, so buttonView is already set when invalidateAll() calls into it.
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
            dirtyFlags = 0;
        }
        // Runs the included binding's pending work in the same pass, so the embedded text views
        // are current once this call returns.
        executeBindingsOn(buttonView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Even when this binding's own flags are clear, it still counts as pending while the
        // included layout has work left.
        if (buttonView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Both this flag and the included binding are marked before requestRebind(), so the
            // pass it schedules finds work on both levels.
            dirtyFlags = 2;
        }
        buttonView.invalidateAll();
        requestRebind();
    }
}
