/*
 * Binds a ringtone row's image and name to a FunnyRingInfo. setInfo stores the info, marks bit 0
 * dirty and schedules a rebind, while invalidateAll marks bit 1. executeBindings takes and clears
 * the flags under the lock. If either bit is set, it reads the name and image URL and pushes them
 * to the views, loading the image through ImageBindingAdapter.
 */
package com.tellavex.funnysound.ringtone.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellavex.funnysound.ringtone.R;
import com.tellavex.funnysound.ringtone.bindingadapter.ImageBindingAdapter;
import com.tellavex.funnysound.ringtone.data.model.api.FunnyRingInfo;

public class FunnySoundRowRingtoneBindingImpl extends FunnySoundRowRingtoneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // bit 0: info changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the guideline needs an id entry; the image, name and container are tagged in the
        // layout and fill slots 1, 2 and 0.
        sViewsWithIds.put(R.id.guideline, 3);
    }

    public FunnySoundRowRingtoneBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FunnySoundRowRingtoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Guideline) bindings[3]
                , (ImageView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[2]
        );
        // These three views carry binding tags from the layout, which are cleared once they are
        // mapped.
        this.image.setTag(null);
        this.container.setTag(null);
        this.name.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 3 is the id of the "info" variable
        if (3 == variableId) {
            // A variable of the wrong type throws ClassCastException here rather than returning
            // false.
            setInfo((FunnyRingInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setInfo(@Nullable FunnyRingInfo Info) {
        // The info is stored before the flag is set, so a rebind that sees the flag also reads the
        // new info.
        this.mInfo = Info;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and then zeroing the flags under the lock means a setInfo arriving during
            // this rebind sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FunnyRingInfo info = mInfo;
        java.lang.String infoName = null;
        java.lang.String infoGetImgUrl = null;

        // Mask 0x3L covers both the info bit and the full-rebind bit, so flags of 0x1 after
        // setInfo or 0x2 after invalidateAll both pass. A null info leaves both values null, and
        // null is then passed to both adapters.
        if ((dirtyFlags & 0x3L) != 0) {
            if (info != null) {
                infoName = info.getName();
                infoGetImgUrl = info.getGetImgUrl();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindingAdapter.loadImage(this.image, infoGetImgUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, infoName);
        }
    }
}
