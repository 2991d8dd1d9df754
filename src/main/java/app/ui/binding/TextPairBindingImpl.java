package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.binding.ViewId;

public class TextPairBindingImpl extends TextPairBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Id text fills slot 1 and type fills slot 2. They are passed to the base in that order.
        sViewsWithIds.put(ViewId.text, 1);
        sViewsWithIds.put(ViewId.type, 2);
    }

    public long mDirtyFlags = -1L;

    /**
     * The root LinearLayout at slot 0 is held here, since the base exposes only the two text
     * views.
     */
    public final LinearLayout mboundView0;

    public TextPairBindingImpl(c.l.d_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.j(bindingComponent, root, 3, null, sViewsWithIds));
    }

    // Receives the views mapped from the root so they can be handed to the superclass constructor.
    private TextPairBindingImpl(c.l.d_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            ,(TextView) bindings[1]
            ,(TextView) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
                // Flag 1. A binding that includes this one sees it through its own e() check.
                this.mDirtyFlags = 1;
        }
        l();
    }
}
