package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.binding.LayoutId;
import app.binding.ViewId;

public class PagerContentBindingImpl extends PagerContentBinding {

    public static final ViewDataBinding.c_2 sIncludes;

    public static final SparseIntArray sViewIdMap;
    static {
        // Slot 1 is the included app_bar_layout and slot 2 is the pager. The root LinearLayout is
        // slot 0.
        sIncludes = new ViewDataBinding.c_2(3);
        sIncludes.a(0, new String[] {"app_bar_layout"}, new int[] {1}, new int[] {LayoutId.app_bar_layout});
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(ViewId.pager, 2);
    }
    public long mDirtyFlags = -1L;
    public final LinearLayout mboundView0;

    public PagerContentBindingImpl(c.l.d_2 bindingComponent, View root) {
        // 3 slots, with 2 as the highest.
        this(bindingComponent, root, ViewDataBinding.j(bindingComponent, root, 3, sIncludes, sViewIdMap));
    }

    private PagerContentBindingImpl(c.l.d_2 bindingComponent, View root, Object[] bindingComponents) {
        super(bindingComponent, root, 1
            , (AppBarToolbarBinding) bindingComponents[1]
            , (ViewPager) bindingComponents[2]
        );

        // The root is kept here because the base class has no field for it.
        mboundView0 = (LinearLayout) bindingComponents[0];
        mboundView0.setTag(null);

        root.setTag(c.l.g.a.dataBinding, this);
        g();
    }

    @Override
    public void b() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // appBar is always non-null in this layout, unlike in PagerSimpleBindingImpl, so this call
        // cannot hit null.
        appBar.c();
    }

    @Override
    public boolean e() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A change pending in the toolbar counts as a change here.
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
