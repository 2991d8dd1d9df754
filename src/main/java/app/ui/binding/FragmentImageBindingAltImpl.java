/*
 * Builds the image fragment binding. mapBindings() puts the progress bar in slot 1, the image view
 * in slot 2 and the enclosing relative layout in slot 0. The two widgets go to the parent, while
 * the layout is kept here as contentLayout. With no variables or observed fields, binding comes
 * down to a dirty flag that invalidateAll() sets, executeBindings() clears and
 * hasPendingBindings() tests.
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

public class FragmentImageBindingAltImpl extends FragmentImageBinding {
    /**
     * Id-to-slot table for mapBindings(). Slot 0 is missing from it because the enclosing layout
     * fills that slot.
     */
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ViewId.progressBar1, 1);
        viewIdMap.put(ViewId.imageView, 2);
    }

    /**
     * The enclosing layout from slot 0, kept in this class because the parent has no field for it.
     */
    public final RelativeLayout contentLayout;
    /**
     * -1L sets all 64 bits, so the binding counts as changed before invalidateAll() stores 1.
     */
    public long dirtyFlags = -1L;
    public FragmentImageBindingAltImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the enclosing layout plus the two mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }
    private FragmentImageBindingAltImpl(DataBindingComponent bindingComponent, View root, Object[] bindingComponents) {
        // The image view (slot 2) comes before the progress bar (slot 1), following the parent's
        // parameter order rather than slot order.
        super(bindingComponent, root, 0
            , (ImageView) bindingComponents[2]
            , (ProgressBar) bindingComponents[1]
        );

        contentLayout = (RelativeLayout) bindingComponents[0];
        // Clears the plain tag that mapBindings() read on slot 0 before setRootTag() records this
        // binding on root.
        contentLayout.setTag(null);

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
            // No values are copied into the views, so clearing the flag under the lock is the
            // entire bind step.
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
            // Any nonzero value counts as pending. requestRebind() then schedules the pass that
            // ends in executeBindings().
            dirtyFlags = 1;
        }
        requestRebind();
    }
}
