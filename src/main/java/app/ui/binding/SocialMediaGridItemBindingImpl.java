package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.binding.ViewId;

/**
 * The root sits in slot 0 and the icon in slot 1, so the slot count is 2.
 */
public class SocialMediaGridItemBindingImpl extends SocialMediaGridItemBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewId.imageViewIcon, 1);
    }

    public long mDirtyFlags = -1L;

    public SocialMediaGridItemBindingImpl(c.l.d_2 bindingComponent, View root) {
        // The count 2 must stay above the highest slot read below, which is 1.
        this(bindingComponent, root, ViewDataBinding.j(bindingComponent, root, 2, null, sViewsWithIds));
    }

    // Receives the views mapped from the root so they can be handed to the superclass constructor.
    private SocialMediaGridItemBindingImpl(c.l.d_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            ,(ImageView) bindings[1]
            ,(ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        // Stores this binding on the root under the dataBinding key, so the binding can be looked
        // up from the view.
        root.setTag(c.l.g.a.dataBinding, this);
        g();
    }

    @Override
    public void b() {
        synchronized(this) {
                this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean e() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void g() {
        synchronized(this) {
                // Flag 1 with no local fields. e() stays true until b() clears it.
                this.mDirtyFlags = 1;
        }
        l();
    }
}
