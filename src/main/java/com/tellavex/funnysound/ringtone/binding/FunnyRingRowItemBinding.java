/*
 * Binds one FunnyRingInfo to a card row. Setting the item marks a dirty bit and requests a rebind,
 * and executeBindings later reads the item's name and image URL. It pushes the name into the
 * TextView and the URL, through ImageBindingAdapter.loadImage, into the avatar ImageView. Bit 0x1
 * tracks the item and bit 0x2 a full invalidation.
 */
package com.tellavex.funnysound.ringtone.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellavex.funnysound.ringtone.R;

public class FunnyRingRowItemBinding extends FunnyRingRowBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the guideline is found by id; the card root, avatar and name fill slots 0, 1 and 2
        // from their binding tags, so the array has 4 slots.
        sViewsWithIds.put(R.id.guideline, 3);
    }
    private long mDirtyFlags = -1L;
    public FunnyRingRowItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4,
                sIncludes, sViewsWithIds));
    }
    private FunnyRingRowItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Guideline) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (androidx.cardview.widget.CardView) bindings[0]
                , (android.widget.TextView) bindings[2]
        );
        this.avatarImage.setTag(null);
        this.cardView.setTag(null);
        this.name.setTag(null);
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
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // variable id as generated in BR
        boolean variableSet = true;
        // Id 3 is the only variable this layout takes; any other id returns false so the caller
        // knows it was not applied.
        if (3 == variableId) {
            setRingInfo((com.tellavex.funnysound.ringtone.data.model.api.FunnyRingInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRingInfo(com.tellavex.funnysound.ringtone.data.model.api.FunnyRingInfo ringInfo) {
        this.mRingInfo = ringInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property id 3 are told before the rebind is scheduled; the views change
        // only when executeBindings runs, not during this call.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and reset under one lock, so a setRingInfo arriving mid-pass sets a
            // fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tellavex.funnysound.ringtone.data.model.api.FunnyRingInfo ringInfo = mRingInfo;
        java.lang.String ringInfoName = null;
        java.lang.String ringInfoGetImgUrl = null;

        // Mask 0x3 covers both bits: after setRingInfo alone the flags are 0x1, and 0x1 & 0x3 is
        // nonzero, so the item is read; with a null item both strings stay null and null is passed
        // to both views.
        if ((dirtyFlags & 0x3L) != 0) {
                if (ringInfo != null) {
                    // read ringInfo.name
                    ringInfoName = ringInfo.getName();
                    // read ringInfo.getImgUrl
                    ringInfoGetImgUrl = ringInfo.getGetImgUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.tellavex.funnysound.ringtone.bindingadapter.ImageBindingAdapter.loadImage(this.avatarImage, ringInfoGetImgUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, ringInfoName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): ringInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
