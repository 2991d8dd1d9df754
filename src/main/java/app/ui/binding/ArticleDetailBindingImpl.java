/*
 * Maps an article detail view tree into its binding, including two layouts pulled in by include
 * tags. The static tables tell mapBindings where each piece goes. The app bar include becomes a
 * binding in slot 2 and the map include a binding in slot 3. Five text views land in slots 4 to 8,
 * with the root in slot 0 and a content layout in slot 1. With no variables, its own rebind only
 * clears mDirtyFlags, while invalidation, pending checks and execution also reach both included
 * bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.LayoutId;
import app.binding.ViewId;

import com.borjabravo.readmoretextview.ReadMoreTextView;

public class ArticleDetailBindingImpl extends ArticleDetailBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sized 9 to match the slot count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0,
                new String[] {"app_bar_layout"},
                new int[] {2},
                new int[] {LayoutId.app_bar_layout});
        // The first argument is the slot of the parent view. The map include sits inside the view
        // in slot 1, which becomes contentLayout, while the app bar include sits under the root in
        // slot 0.
        sIncludes.setIncludes(1,
                new String[] {"map"},
                new int[] {3},
                new int[] {LayoutId.map});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewId.title, 4);
        sViewsWithIds.put(ViewId.location, 5);
        sViewsWithIds.put(ViewId.date, 6);
        sViewsWithIds.put(ViewId.time, 7);
        sViewsWithIds.put(ViewId.description, 8);
    }

    public long mDirtyFlags = -1L;

    public final LinearLayout contentLayout;

    public ArticleDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    // Receives the views mapped from the root so they can be handed to the superclass constructor.
    private ArticleDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, so invalidateAll() sets flag 4, which is 1 << 2.
        super(bindingComponent, root, 2
            ,(AppBarToolbarBinding) bindings[2]
            ,(TextView) bindings[6]
            ,(ReadMoreTextView) bindings[8]
            ,(CoordinatorLayout) bindings[0]
            ,(TextView) bindings[5]
            ,(MapUnavailableBinding) bindings[3]
            ,(TextView) bindings[7]
            ,(TextView) bindings[4]);
        this.rootLayout.setTag(null);
        // Slot 1 has neither an id entry nor a parent field, so this class keeps it.
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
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
        // Runs after the flag is cleared, so both included bindings flush their own pending work
        // as part of this rebind.
        executeBindingsOn(appBar);
        executeBindingsOn(mapBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked only when this binding is clean; either include being dirty still counts as
        // pending.
        if (appBar.hasPendingBindings()) {
            return true;
        }
        if (mapBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.mDirtyFlags = 4;
        }
        appBar.invalidateAll();
        mapBinding.invalidateAll();
        requestRebind();
    }
}
