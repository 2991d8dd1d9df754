/*
 * Builds the main content binding by mapping seven view ids to slots 1 to 7 of an eight-slot
 * array, with slot 0 as the root layout. The constructor casts each slot, passes it to the parent,
 * links root to this binding and invalidates. There are no variables or observed fields, so the
 * rebind cycle only sets, clears and tests one dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.binding.ViewId;

public class MainContentBindingImpl extends MainContentBinding {

    /**
     * ViewId.animatedView lands in slot 4, which the constructor reads as the NestedScrollView.
     * The divider and the grid view take slots 6 and 7.
     */
    public static final SparseIntArray sViewIdMap;
    static {
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(ViewId.accessoryLayout, 1);
        sViewIdMap.put(ViewId.viewPager, 2);
        sViewIdMap.put(ViewId.logoImageView, 3);
        sViewIdMap.put(ViewId.animatedView, 4);
        sViewIdMap.put(ViewId.contentRecyclerView, 5);
        sViewIdMap.put(ViewId.divider, 6);
        sViewIdMap.put(ViewId.gridSocialMediaView, 7);
    }
    public long mDirtyFlags = -1L;

    public MainContentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots: slot 0 plus the seven mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewIdMap));
    }

    private MainContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindingComponents) {
        // Slot order differs from parameter order. Slot 1 (accessoryLayout) goes first, slot 4
        // becomes nestedScrollView, slot 0 becomes sliderDots, slot 3 is the logo image and slot 2
        // goes last as the view pager.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindingComponents[1]
            , (NestedScrollView) bindingComponents[4]
            , (LinearLayout) bindingComponents[0]
            , (RecyclerView) bindingComponents[5]
            , (ImageView) bindingComponents[6]
            , (RecyclerView) bindingComponents[7]
            , (ImageView) bindingComponents[3]
            , (ViewPager) bindingComponents[2]
        );
        // sliderDots holds slot 0. Its plain tag is cleared before setRootTag() records this
        // binding on root.
        sliderDots.setTag(null);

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
            // Resetting to zero is the whole bind step, since nothing is copied into the views.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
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
            mDirtyFlags = 1;
        }
        requestRebind();
    }
}
