/*
 * Builds the calendar row binding from an inflated view tree. mapBindings() collects the views
 * into an eight-slot array, the private constructor casts each slot and hands it to the parent,
 * and then root is linked to this binding. The row has no variables or observed fields, so binding
 * only means handling a dirty flag: invalidateAll() sets it and requests a rebind,
 * executeBindings() resets it to zero, and hasPendingBindings() reports whether it is nonzero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ViewId;

public class CalendarListItemBindingImpl extends CalendarListItemBinding {

    /**
     * Maps view ids to array slots for mapBindings(). Slot 0 is not in the table; the constructor
     * reads it as the row's outer layout.
     */
    public static final SparseIntArray sViewIdMap;
    static {
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(ViewId.date, 1);
        sViewIdMap.put(ViewId.calendarLinearLayout, 2);
        sViewIdMap.put(ViewId.time, 3);
        sViewIdMap.put(ViewId.startTime, 4);
        sViewIdMap.put(ViewId.endTime, 5);
        sViewIdMap.put(ViewId.title, 6);
        sViewIdMap.put(ViewId.location, 7);
    }

    public long mDirtyFlags = -1L;

    public CalendarListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 8 is one more than the highest slot in sViewIdMap (location at 7); a smaller
        // count would leave no slot for the location view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewIdMap));
    }

    private CalendarListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindingComponents) {
        // Slots reach parameters by position, not by slot number. For example, slot 2
        // (calendarLinearLayout) becomes calendarLayout, slot 0 becomes itemLayout and slot 5
        // (endTime) becomes endTimeText; swapping two TextView entries would still compile but
        // wire the wrong view.
        super(bindingComponent, root, 0
            , (LinearLayout) bindingComponents[2]
            , (LinearLayout) bindingComponents[0]
            , (TextView) bindingComponents[1]
            , (TextView) bindingComponents[5]
            , (TextView) bindingComponents[7]
            , (TextView) bindingComponents[4]
            , (LinearLayout) bindingComponents[3]
            , (TextView) bindingComponents[6]
        );
        // itemLayout holds slot 0. Its plain tag, which mapBindings() read while filling the
        // array, is cleared before setRootTag() records this binding on root.
        itemLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as handled, without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the parent is 0, so no observed field exists and a field
        // change never leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole bind step, because no values are copied into the
            // views. The lock keeps this write consistent with invalidateAll() on another thread.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value marks the binding pending; executeBindings() never reads which bit
            // is set.
            mDirtyFlags = 1;
        }
        requestRebind();
    }
}
