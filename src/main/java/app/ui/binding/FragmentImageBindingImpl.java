/*
 * Builds the image fragment binding from an inflated tree: the progress bar comes from slot 1, the
 * image view from slot 2 and the enclosing relative layout from slot 0. The parent receives the
 * two widgets, and this class keeps the layout in mboundView0. Nothing is bound to the views, so
 * invalidateAll(), executeBindings() and hasPendingBindings() only set, clear and test
 * mDirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ViewId;

public class FragmentImageBindingImpl extends FragmentImageBinding {

    /**
     * Table that tells mapBindings() which slot each id fills; slot 0 is left for the enclosing
     * layout.
     */
    public static final SparseIntArray sViewIdMap;
    static {
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(ViewId.progressBar1, 1);
        sViewIdMap.put(ViewId.imageView, 2);
    }
    /**
     * Starts at -1L, so the binding counts as pending before invalidateAll() first stores 1.
     */
    public long mDirtyFlags = -1L;
    /**
     * The relative layout from slot 0, which the parent does not keep.
     */
    public final RelativeLayout mboundView0;

    public FragmentImageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 3 covers slots 0 to 2; the highest mapped slot is 2 (imageView).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewIdMap));
    }

    private FragmentImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindingComponents) {
        // Slot 2 is passed before slot 1 because the parent takes the image view first.
        super(bindingComponent, root, 0
            , (ImageView) bindingComponents[2]
            , (ProgressBar) bindingComponents[1]
        );
        mboundView0 = (RelativeLayout) bindingComponents[0];
        // Clears slot 0's plain tag so that only the binding link that setRootTag() adds
        // identifies this root.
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
            // Resetting to 0 is the whole bind step; hasPendingBindings() reads 0 as nothing left
            // to do.
            mDirtyFlags = 0;
        }
    }

    /**
     * Reports changes only while the flag is nonzero, that is, from construction until executeBindings() runs.
     */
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
            // A value of 1 is enough because only the zero test reads the flag; requestRebind()
            // then schedules executeBindings().
            mDirtyFlags = 1;
        }
        requestRebind();
    }
}
