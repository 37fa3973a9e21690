/*
 * Binds the exit dialog layout, which includes a native ad layout as a nested binding. The
 * ten-slot array from mapBindings carries the dialog's views, with the included binding in slot 1.
 * The constructor registers that child, and every later invalidate, pending check and rebind is
 * forwarded to it so the ad part stays in step with the dialog. A change in that child marks bit 0
 * dirty.
 */
package com.tellavex.funnysound.ringtone.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tellavex.funnysound.ringtone.R;

public class ExitAppDialogBindingImpl extends ExitAppDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // bit 0: included layout changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;


    static {
        // Declares that the root at index 0 includes the native ad layout in bindings slot 1, so
        // mapBindings turns it into its own binding object rather than a plain view.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"native_ad_dialog_exit"}, new int[]{1}, new int[]{R.layout.native_ad_dialog_exit});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_root, 2);
        sViewsWithIds.put(R.id.tv_note_more_app, 3);
        sViewsWithIds.put(R.id.line1, 4);
        sViewsWithIds.put(R.id.recycle_more_app, 5);
        sViewsWithIds.put(R.id.line2, 6);
        sViewsWithIds.put(R.id.tv_show_note, 7);
        sViewsWithIds.put(R.id.btn_no, 8);
        sViewsWithIds.put(R.id.btn_yes, 9);
    }

    public ExitAppDialogBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ExitAppDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observed field slot; onFieldChange treats slot 0
        // as the included binding.
        super(bindingComponent, root, 1, (TextView) bindings[8], (TextView) bindings[9]
                , (ConstraintLayout) bindings[2]
                , (LinearLayout) bindings[0]
                , (View) bindings[4]
                , (View) bindings[6]
                , (NativeAdBaseBinding) bindings[1]
                , (RecyclerView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[7]
        );
        this.rootLayout.setTag(null);
        // Links the child to this binding so the child's rebind requests go through this one
        // rather than being scheduled on their own.
        setContainedBinding(this.nativeAdLayout);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidating the child too means a full refresh covers the ad views, not just this
        // layout's flags.
        nativeAdLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, so executePendingBindings is not
        // skipped while the ad part is stale.
        if (nativeAdLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIncludedBinding((NativeAdBaseBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIncludedBinding(NativeAdBaseBinding IncludedBinding, int fieldId) {
        switch (fieldId) {
            // 0 means every property of the included binding
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the child's bindings after clearing the flags; nothing in this layout is bound to
        // data, so forwarding to the child is the whole rebind.
        executeBindingsOn(nativeAdLayout);
    }
}
