package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.LayoutId;
import app.binding.ViewId;

public class RecyclerContentBindingImpl extends RecyclerContentBinding {

    public static final ViewDataBinding.c_2 sIncludes;

    public static final SparseIntArray sViewIdMap;
    static {
        sIncludes = new ViewDataBinding.c_2(3);
        sIncludes.a(0, new String[] {"app_bar_layout"}, new int[] {1}, new int[] {LayoutId.app_bar_layout});
        sViewIdMap = new SparseIntArray();
        // contentRecyclerView takes slot 2, after the include at slot 1. Slot 0 is the root
        // CoordinatorLayout.
        sViewIdMap.put(ViewId.contentRecyclerView, 2);
    }
    public long mDirtyFlags = -1L;

    public RecyclerContentBindingImpl(c.l.d_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.j(bindingComponent, root, 3, sIncludes, sViewIdMap));
    }

    private RecyclerContentBindingImpl(c.l.d_2 bindingComponent, View root, Object[] bindingComponents) {
        // Passes 1 because of the included toolbar at slot 1.
        super(bindingComponent, root, 1
            , (AppBarToolbarBinding) bindingComponents[1]
            , (CoordinatorLayout) bindingComponents[0]
            , (RecyclerView) bindingComponents[2]
        );

        coordinatorLayout.setTag(null);

        root.setTag(c.l.g.a.dataBinding, this);
        // Runs last, so appBar is set before g() calls into it.
        g();
    }

    @Override
    public void b() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        appBar.c();
    }

    @Override
    public boolean e() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Changes pending in the toolbar count here too.
        if (appBar.e()) {
            return true;
        }
        return false;
    }

    @Override
    public void g() {
        synchronized(this) {
            mDirtyFlags = 2;
        }
        appBar.g();
        l();
    }
}
