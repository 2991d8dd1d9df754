package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.binding.LayoutId;
import app.binding.ViewId;

public class WebButtonBindingImpl extends WebButtonBinding  {

    public static final ViewDataBinding.c_2 sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.c_2(3);
        // Include slot 1 must match the TextPairBinding cast in the constructor.
        sIncludes.a(0,
                new String[] {"detail_button_text"},
                new int[] {1},
                new int[] {LayoutId.detail_button_text});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewId.icon, 2);
    }

    public long mDirtyFlags = -1L;

    public WebButtonBindingImpl(c.l.d_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.j(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    // Receives the views mapped from the root so they can be handed to the superclass constructor.
    private WebButtonBindingImpl(c.l.d_2 bindingComponent, View root, Object[] bindings) {
        // One local field, which is why g() uses flag 2 (1 << 1).
        super(bindingComponent, root, 1
            ,(TextPairBinding) bindings[1]
            ,(ImageView) bindings[2]
            ,(LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        root.setTag(c.l.g.a.dataBinding, this);
        g();
    }

    @Override
    public void b() {
        synchronized(this) {
                this.mDirtyFlags = 0;
        }
        // After clearing its own flags, forwards to the included binding.
        detailButtonText.c();
    }

    @Override
    public boolean e() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are read under the lock. The include is queried after release, so the two
        // locks are never held together.
        if (detailButtonText.e()) {
            return true;
        }
        return false;
    }

    @Override
    public void g() {
        synchronized(this) {
                this.mDirtyFlags = 2;
        }
        // The include is invalidated before this binding's own l() call.
        detailButtonText.g();
        l();
    }
}
