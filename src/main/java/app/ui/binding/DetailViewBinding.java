/*
 * Binding for detail_view. The public constructor has mapBindings walk the inflated tree into 13
 * slots, using sIncludes for the two included layouts and sViewsWithIds for views found by id. The
 * private constructor then casts those slots and passes them to ArticleContentBinding. The binding
 * has no variables of its own, so all binding work belongs to the two included bindings, which
 * every pass runs and invalidates together with this one.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.LayoutId;
import app.binding.ViewId;

/**
 * The ArticleContentBinding for detail_view. Slot 0 is the root, slot 1 the scrolled LinearLayout
 * that holds the map include, slots 2 and 3 the includes and slots 4 to 12 the views with ids.
 */
public class DetailViewBinding extends ArticleContentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The size 13 must equal the slot count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // app_bar_layout sits in the root and fills slot 2; map sits in slot 1 and fills slot 3.
        sIncludes.setIncludes(0,
                new String[] {"app_bar_layout"},
                new int[] {2},
                new int[] {LayoutId.app_bar_layout});
        sIncludes.setIncludes(1,
                new String[] {"map"},
                new int[] {3},
                new int[] {LayoutId.map});
        // Maps a view id to its slot, and mapBindings places the view carrying that id there; for
        // example, the view with id tableLayout lands in bindings[10].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewId.relativeLayout, 4);
        sViewsWithIds.put(ViewId.imageView, 5);
        sViewsWithIds.put(ViewId.titleText, 6);
        sViewsWithIds.put(ViewId.textView, 7);
        sViewsWithIds.put(ViewId.headerLayout, 8);
        sViewsWithIds.put(ViewId.contentLayout, 9);
        sViewsWithIds.put(ViewId.tableLayout, 10);
        sViewsWithIds.put(ViewId.bottomLayout, 11);
        sViewsWithIds.put(ViewId.infoTable, 12);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then sets it to 4, and
     * executeBindings clears it to 0.
     */
    public long mDirtyFlags = -1L;

    /**
     * The root and the LinearLayout have no entry in sViewsWithIds, so this class keeps them
     * itself from slots 0 and 1.
     */
    public final CoordinatorLayout mboundView0;

    public final LinearLayout mboundView1;

    public DetailViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    // Receives the views mapped from the root so they can be handed to the superclass constructor.
    private DetailViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, so invalidateAll() sets flag 4, which is 1 << 2.
        super(bindingComponent, root, 2
            ,(TableLayout) bindings[10]
            ,(AppBarToolbarBinding) bindings[2]
            ,(LinearLayout) bindings[8]
            ,(ImageView) bindings[5]
            ,(RelativeLayout) bindings[4]
            ,(TextView) bindings[7]
            ,(LinearLayout) bindings[9]
            ,(TextView) bindings[6]
            ,(LinearLayout) bindings[11]
            ,(TableLayout) bindings[12]
            ,(MapUnavailableBinding) bindings[3]);
        // Each cast must match the inflated view; any other view type in slot 0 or 1 throws
        // ClassCastException.
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // Clears the marker tag that mapBindings read to place this view in its slot.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root so that DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);
        // Marks this binding and both includes dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is bound, so a change notification is never handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // The flags are cleared under the lock before any work starts, so an invalidation
                // arriving during the work stays set for the next pass.
                this.mDirtyFlags = 0;
        }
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
        // Pending work in either include counts as pending here, even when this binding's own
        // flags are 0.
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
        // The includes are invalidated before requestRebind, so the single scheduled pass finds
        // them dirty as well.
        appBar.invalidateAll();
        mapBinding.invalidateAll();
        requestRebind();
    }
}
