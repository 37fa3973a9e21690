/*
 * Concrete binding for the ad container layout. The public constructor has the data binding
 * runtime walk the inflated tree into a five-slot array, and the private one casts each slot into
 * the base fields. Dirty-flag bookkeeping then lets the runtime schedule and run executeBindings.
 * No layout value is computed here, so a rebind only clears the pending flag.
 */
package com.tellavex.funnysound.ringtone.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.tellavex.funnysound.ringtone.R;
import com.tellavex.funnysound.ringtone.base.BaseViewModel;

public class AdContainerBindingImpl extends AdContainerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts with all bits set so the binding counts as pending before the constructor's
     * invalidateAll narrows the flag.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is the root, which
        // mapBindings fills without an entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.adViewContainer, 1);
        sViewsWithIds.put(R.id.layout_gms_ads, 2);
        sViewsWithIds.put(R.id.ad_detail, 3);
        sViewsWithIds.put(R.id.adaptive_ad_view_banner, 4);
    }

    public AdContainerBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AdContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AdManagerAdView) bindings[3]
                , (LinearLayout) bindings[1]
                , (RelativeLayout) bindings[4]
                , (RelativeLayout) bindings[0]
                , (RelativeLayout) bindings[2]
        );
        // Clears the tag the root carried in the inflated layout, then setRootTag stores this
        // binding on the root so it can be looked up from the view later.
        this.adRootLayout.setTag(null);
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
        // 6 is the id of the view model variable
        if (6 == variableId) {
            setAdViewModel((BaseViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setAdViewModel(@Nullable BaseViewModel AdViewModel) {
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
