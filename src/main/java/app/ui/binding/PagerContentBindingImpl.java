/*
 * Builds the pager screen binding with an included toolbar. sIncludes has mapBindings() build an
 * AppBarToolbarBinding in slot 1, sViewIdMap puts the pager in slot 2, and slot 0 is the root
 * linear layout. Every step of the rebind cycle also reaches the toolbar binding: invalidateAll()
 * invalidates it, executeBindings() runs it after clearing this binding's flag, and
 * hasPendingBindings() asks it when this binding's own flag is clear.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.binding.LayoutId;
import app.binding.ViewId;

public class PagerContentBindingImpl extends PagerContentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewIdMap;
    static {
        // A table for three slots: in the layout at slot 0, the include tagged app_bar_layout is
        // built into slot 1 from the given layout id.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"app_bar_layout"}, new int[] {1}, new int[] {LayoutId.app_bar_layout});
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(ViewId.pager, 2);
    }
    public long mDirtyFlags = -1L;
    /**
     * The root linear layout from slot 0, kept in this class because the parent has no field for
     * it.
     */
    public final LinearLayout mboundView0;

    public PagerContentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewIdMap));
    }

    private PagerContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindingComponents) {
        // The toolbar binding from slot 1 is passed to the parent, which registers this binding as
        // its container.
        super(bindingComponent, root, 1
            , (AppBarToolbarBinding) bindingComponents[1]
            , (ViewPager) bindingComponents[2]
        );

        mboundView0 = (LinearLayout) bindingComponents[0];
        mboundView0.setTag(null);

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
            mDirtyFlags = 0;
        }
        // Brings the toolbar binding up to date in the same pass.
        executeBindingsOn(appBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar alone is enough to report this binding as pending.
        if (appBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Both levels are marked before requestRebind(), so the scheduled pass updates the
            // toolbar too.
            mDirtyFlags = 2;
        }
        appBar.invalidateAll();
        requestRebind();
    }
}
