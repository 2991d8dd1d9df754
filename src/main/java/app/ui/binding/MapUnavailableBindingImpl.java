package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.binding.ViewId;

public class MapUnavailableBindingImpl extends MapUnavailableBinding {
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        // mapNotAvailable is slot 1, the text view. Slot 0 is the root FrameLayout.
        viewIdMap.put(ViewId.mapNotAvailable, 1);
    }

    public long dirtyFlags = -1L;
    public MapUnavailableBindingImpl(c.l.d_2 bindingComponent, View root) {
        // 2 slots: the root plus one mapped view.
        this(bindingComponent, root, ViewDataBinding.j(bindingComponent, root, 2, null, viewIdMap));
    }
    private MapUnavailableBindingImpl(c.l.d_2 bindingComponent, View root, Object[] bindingComponents) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindingComponents[0]
            , (TextView) bindingComponents[1]
        );

        frameLayout.setTag(null);

        root.setTag(c.l.g.a.dataBinding, this);
        // Marks the binding as changed once the fields and the root tag are in place.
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
            dirtyFlags = 1;
        }
        l();
    }
}
