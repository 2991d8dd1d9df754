/*
 * Builds the web screen binding from a six-slot array. Slot 0 is the root coordinator layout, slot
 * 1 is an AppBarToolbarBinding built from the included toolbar layout, and slots 2 to 5 hold the
 * accessory layout, title, subtitle and web view. The constructor passes these to the parent by
 * position and keeps the root itself. The rebind cycle sets, clears and tests one dirty flag and
 * forwards each step to the toolbar binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.LayoutId;
import app.binding.ViewId;

public class WebActivityBindingImpl extends WebActivityBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewIdMap;
    static {
        // A table for six slots: in the layout at slot 0, the include tagged app_bar_layout is
        // built into slot 1 from the given layout id.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"app_bar_layout"}, new int[] {1}, new int[] {LayoutId.app_bar_layout});
        sViewIdMap = new SparseIntArray();
        // Slots 2 to 5 follow the include at slot 1; title (3) is later passed as titleText and
        // subtitle (4) as subtitleText.
        sViewIdMap.put(ViewId.accessoryLayout, 2);
        sViewIdMap.put(ViewId.title, 3);
        sViewIdMap.put(ViewId.subtitle, 4);
        sViewIdMap.put(ViewId.webView, 5);
    }
    public long mDirtyFlags = -1L;
    /**
     * The root coordinator layout from slot 0, kept in this class because the parent has no field
     * for it.
     */
    public final CoordinatorLayout mboundView0;

    public WebActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: root, the included toolbar binding and the four mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewIdMap));
    }

    private WebActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindingComponents) {
        // Slot 4 is passed before slot 3 because the parent takes the subtitle before the title.
        super(bindingComponent, root, 1
            , (LinearLayout) bindingComponents[2]
            , (AppBarToolbarBinding) bindingComponents[1]
            , (TextView) bindingComponents[4]
            , (TextView) bindingComponents[3]
            , (WebView) bindingComponents[5]
        );

        mboundView0 = (CoordinatorLayout) bindingComponents[0];
        // Clears slot 0's plain tag before setRootTag() records this binding on root.
        mboundView0.setTag(null);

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
            mDirtyFlags = 0;
        }
        // Runs the toolbar binding's pending work in the same pass, so the toolbar is current once
        // this returns.
        executeBindingsOn(appBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar alone makes this binding report pending.
        if (appBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value marks this binding pending. The toolbar is invalidated as well
            // before requestRebind(), so the scheduled pass updates both.
            mDirtyFlags = 2;
        }
        appBar.invalidateAll();
        requestRebind();
    }
}
