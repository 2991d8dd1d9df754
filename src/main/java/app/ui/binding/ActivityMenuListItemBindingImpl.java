/*
 * Builds the menu row binding from an already inflated view tree and tracks whether a rebind is
 * pending. The public constructor has ViewDataBinding.mapBindings collect six views into an array,
 * using the static id table to place each view. The private constructor passes those slots to the
 * parent fields in the parent's order. The layout binds no variables or observables, so a rebind
 * only clears mDirtyFlags, which invalidateAll() sets and hasPendingBindings() reads.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ViewId;
import de.hdodenhof.circleimageview.CircleImageView;

public class ActivityMenuListItemBindingImpl extends ActivityMenuListItemBinding  {

    /**
     * Maps each view id to its slot in the array mapBindings returns; slot 0 is the root and is
     * not listed, so imageView lands in bindings[2] and textViewTitle in bindings[4].
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewId.containerImage, 1);
        sViewsWithIds.put(ViewId.imageView, 2);
        sViewsWithIds.put(ViewId.imageViewIcon, 3);
        sViewsWithIds.put(ViewId.textViewTitle, 4);
        sViewsWithIds.put(ViewId.textViewSubtitle, 5);
    }

    /**
     * Starts with every bit set until the constructor's invalidateAll() narrows it to 1.
     */
    public long mDirtyFlags = -1L;

    public ActivityMenuListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    // Receives the views mapped from the root so they can be handed to the superclass constructor.
    private ActivityMenuListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent constructor: textViewSubtitle takes slot 5 and
        // textViewTitle slot 4, the reverse of their id order.
        super(bindingComponent, root, 0
            ,(FrameLayout) bindings[1]
            ,(CircleImageView) bindings[2]
            ,(ImageView) bindings[3]
            ,(ConstraintLayout) bindings[0]
            ,(TextView) bindings[5]
            ,(TextView) bindings[4]);
        // Clears the tag that mapBindings read from the root.
        this.rootLayout.setTag(null);
        // Ties this binding to the root view through the dataBinding tag key before invalidateAll() marks
        // everything dirty.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so any id is accepted and ignored, and the call always returns true.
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
                this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}
