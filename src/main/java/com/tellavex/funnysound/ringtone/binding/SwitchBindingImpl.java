/*
 * Concrete binding for a layout whose LinearLayout root holds the notification switch. mapBindings
 * fills a two-slot array with the root in slot 0 and the switch in slot 1. The switch goes to the
 * base class, while the root is kept privately in mboundView0. The dirty flag records only that a
 * rebind is pending, and executeBindings clears it.
 */
package com.tellavex.funnysound.ringtone.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellavex.funnysound.ringtone.R;
import com.tellavex.funnysound.ringtone.ui.activity.main.MainPresenter;

public class SwitchBindingImpl extends SwitchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The root is held here rather than in the base class, since the base exposes only the switch.
     */
    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.switch_show_notification, 1);
    }

    public SwitchBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 is one past the highest slot in the id table, which is 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SwitchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (SwitchCompat) bindings[1]
        );
        // Assigned after super because the base constructor takes only the switch; clearing its
        // tag and then calling setRootTag leaves the root tagged with this binding.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
            setMainViewModel((MainPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setMainViewModel(@Nullable MainPresenter MainViewModel) {
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
