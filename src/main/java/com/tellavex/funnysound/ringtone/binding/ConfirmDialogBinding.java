/*
 * Binds a dialog layout rooted at a ConstraintLayout with eight TextViews: two messages, two title
 * and description pairs, and yes and no buttons. All eight are found by id and exposed through the
 * parent class fields. No variables or expressions are bound, so a rebind only clears the dirty
 * flag.
 */
package com.tellavex.funnysound.ringtone.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellavex.funnysound.ringtone.R;

public class ConfirmDialogBinding extends ConfirmDialogBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id takes its own slot from 1 to 8 in the mapped array, and slot 0 is the root,
        // giving the array size of 9 passed to mapBindings.
        sViewsWithIds.put(R.id.txtFirstMessage, 1);
        sViewsWithIds.put(R.id.txtSecondMessage, 2);
        sViewsWithIds.put(R.id.title1, 3);
        sViewsWithIds.put(R.id.description1, 4);
        sViewsWithIds.put(R.id.title2, 5);
        sViewsWithIds.put(R.id.description2, 6);
        sViewsWithIds.put(R.id.btn_yes, 7);
        sViewsWithIds.put(R.id.btn_no, 8);
    }
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;
    public ConfirmDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9,
                sIncludes, sViewsWithIds));
    }
    private ConfirmDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's parameter order, not slot order: btnNo is
        // slot 8 and btnYes slot 7, while txtFirstMessage is slot 1, so changing the id table
        // means updating these indices together.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The constructor calls this, so a new binding starts with the flag set and a rebind
            // already requested.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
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
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
