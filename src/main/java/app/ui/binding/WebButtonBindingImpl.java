/*
 * Maps a web button view tree into WebButtonBinding, with the text part coming from an included
 * layout. mapBindings fills three slots: the LinearLayout root in slot 0, the included text pair
 * binding in slot 1 and the icon, found by id, in slot 2. The binding has one local field slot and
 * no variables, so its own state is a dirty flag of 2. invalidateAll(), hasPendingBindings() and
 * executeBindings() each also forward to the nested binding.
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

public class WebButtonBindingImpl extends WebButtonBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Parent index 0 means the include is a direct child of the root, and its binding is
        // stored in slot 1.
        sIncludes.setIncludes(0,
                new String[] {"detail_button_text"},
                new int[] {1},
                new int[] {LayoutId.detail_button_text});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewId.icon, 2);
    }

    public long mDirtyFlags = -1L;

    public WebButtonBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    // Receives the views mapped from the root so they can be handed to the superclass constructor.
    private WebButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, which is why invalidateAll() uses flag 2 (1 << 1).
        super(bindingComponent, root, 1
            ,(TextPairBinding) bindings[1]
            ,(ImageView) bindings[2]
            ,(LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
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
        // The nested binding runs after this binding's flag is cleared, so one rebind covers both.
        executeBindingsOn(detailButtonText);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked only if this binding is clean; a dirty nested binding still makes the result
        // true.
        if (detailButtonText.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.mDirtyFlags = 2;
        }
        // The include is invalidated before this binding's own requestRebind() call.
        detailButtonText.invalidateAll();
        requestRebind();
    }
}
