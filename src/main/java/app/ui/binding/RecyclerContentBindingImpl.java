/*
 * Builds the recycler screen binding with an included toolbar. sIncludes has mapBindings() build
 * an AppBarToolbarBinding in slot 1, the recycler view goes to slot 2 and the coordinator layout
 * fills slot 0. The toolbar binding follows this one through the rebind cycle: invalidateAll()
 * invalidates it, executeBindings() runs it after clearing this binding's flag, and
 * hasPendingBindings() asks it when this binding's own flag is clear.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.LayoutId;
import app.binding.ViewId;

public class RecyclerContentBindingImpl extends RecyclerContentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewIdMap;
    static {
        // A table for three slots: in the layout at slot 0, the include tagged app_bar_layout is
        // built into slot 1 from the given layout id.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"app_bar_layout"}, new int[] {1}, new int[] {LayoutId.app_bar_layout});
        sViewIdMap = new SparseIntArray();
        // The view with id contentRecyclerView fills slot 2, which the constructor passes as
        // recyclerView.
        sViewIdMap.put(ViewId.contentRecyclerView, 2);
    }
    public long mDirtyFlags = -1L;

    public RecyclerContentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the coordinator layout at 0, the toolbar binding at 1 and the recycler view
        // at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewIdMap));
    }

    private RecyclerContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindingComponents) {
        // The toolbar binding is passed first, so the parent registers this binding as its
        // container before any other field is set.
        super(bindingComponent, root, 1
            , (AppBarToolbarBinding) bindingComponents[1]
            , (CoordinatorLayout) bindingComponents[0]
            , (RecyclerView) bindingComponents[2]
        );

        // coordinatorLayout holds slot 0. Its plain tag is cleared before setRootTag() records
        // this binding on root.
        coordinatorLayout.setTag(null);

        setRootTag(root);
        // Runs last, so appBar is set before invalidateAll() calls into it.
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
        // Brings the toolbar binding up to date in the same pass as this one.
        executeBindingsOn(appBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending toolbar work alone is enough to report this binding as pending.
        if (appBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value counts as pending. The toolbar is invalidated too, before
            // requestRebind(), so the next pass reaches both.
            mDirtyFlags = 2;
        }
        appBar.invalidateAll();
        requestRebind();
    }
}
