package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.binding.ViewId;

public class ProgressTextBindingImpl extends ProgressTextBinding {
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        // progressBar1 takes slot 1 and textView1 takes slot 2, matching the base constructor's
        // argument order.
        viewIdMap.put(ViewId.progressBar1, 1);
        viewIdMap.put(ViewId.textView1, 2);
    }

    public final RelativeLayout progressLayout;
    public long dirtyFlags = -1L;
    public ProgressTextBindingImpl(c.l.d_2 bindingComponent, View root) {
        // 3 slots, with 0 being the root RelativeLayout.
        this(bindingComponent, root, ViewDataBinding.j(bindingComponent, root, 3, null, viewIdMap));
    }
    private ProgressTextBindingImpl(c.l.d_2 bindingComponent, View root, Object[] bindingComponents) {
        super(bindingComponent, root, 0
            , (ProgressBar) bindingComponents[1]
            , (TextView) bindingComponents[2]
        );

        // Only the root layout is kept as a field, since the base class stores neither view.
        progressLayout = (RelativeLayout) bindingComponents[0];
        progressLayout.setTag(null);

        root.setTag(c.l.g.a.dataBinding, this);
        g();
    }

    @Override
    public void b() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    /**
     * Reports changes while the flags are nonzero, from construction until b() clears them.
     */
    @Override
    public boolean e() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void g() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        l();
    }
}
