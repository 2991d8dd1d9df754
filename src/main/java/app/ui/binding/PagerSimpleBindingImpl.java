package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

/**
 * Pager-only variant with no id map and no include. The root itself is the ViewPager.
 */
public class PagerSimpleBindingImpl extends PagerContentBinding {
    public long dirtyFlags = -1L;
    public PagerSimpleBindingImpl(c.l.d_2 bindingComponent, View root) {
        // One slot: the root at 0.
        this(bindingComponent, root, ViewDataBinding.j(bindingComponent, root, 1, null, null));
    }
    private PagerSimpleBindingImpl(c.l.d_2 bindingComponent, View root, Object[] bindingComponents) {
        // appBar is passed as null, so b(), e() and g() here never call into it.
        super(bindingComponent, root, 1
            , null
            , (ViewPager) bindingComponents[0]
        );

        pager.setTag(null);

        root.setTag(c.l.g.a.dataBinding, this);
        g();
    }

    @Override
    public void b() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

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
            dirtyFlags = 2;
        }
        l();
    }
}
