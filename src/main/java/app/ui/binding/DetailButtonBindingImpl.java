package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.binding.LayoutId;
import app.binding.ViewId;

public class DetailButtonBindingImpl extends DetailButtonTextBinding {

    public static final ViewDataBinding.c_2 sIncludes;

    public static final SparseIntArray sViewIdMap;

    /**
     * Starts with every bit set, so the binding counts as changed until b() clears it.
     */
    public long dirtyFlags = -1L;

    static {
        // Slot 1 holds the included detail_button_text binding. It must agree with the
        // TextPairBinding cast in the private constructor.
        sIncludes = new ViewDataBinding.c_2(3);
        sIncludes.a(0, new String[] {"detail_button_text"}, new int[] {1}, new int[] {LayoutId.detail_button_text});
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(ViewId.icon, 2);
    }

    public DetailButtonBindingImpl(c.l.d_2 bindingComponent, View root) {
        // Three slots: 0 is the root, 1 is the include, 2 is the icon.
        this(bindingComponent, root, ViewDataBinding.j(bindingComponent, root, 3, sIncludes, sViewIdMap));
    }

    private DetailButtonBindingImpl(c.l.d_2 bindingComponent, View root, Object[] bindingComponents) {
        // Passes 1 here, where the layouts without an include pass 0.
        super(bindingComponent, root, 1
            , (TextPairBinding) bindingComponents[1]
            , (LinearLayout) bindingComponents[0]
            , (ImageView) bindingComponents[2]
        );
        containerLayout.setTag(null);
        root.setTag(c.l.g.a.dataBinding, this);
        // Runs last, so buttonView is already set when g() calls into it.
        g();
    }

    @Override
    public void b() {
        synchronized(this) {
            dirtyFlags = 0;
        }
        buttonView.c();
    }

    @Override
    public boolean e() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A binding with clear flags still reports changes pending in the included button view.
        if (buttonView.e()) {
            return true;
        }
        return false;
    }

    @Override
    public void g() {
        synchronized(this) {
            dirtyFlags = 2;
        }
        buttonView.g();
        l();
    }
}
