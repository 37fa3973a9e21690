/*
 * Concrete binding for the feedback dialog layout. mapBindings fills a six-slot array with the
 * root in slot 0 and the five id-mapped views in slots 1 to 5, and the private constructor casts
 * them into the base fields. No data is bound, so the dirty flag tracks only whether a rebind is
 * scheduled.
 */
package com.tellavex.funnysound.ringtone.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tellavex.funnysound.ringtone.R;

public class FeedbackDialogBindingImpl extends FeedbackDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // These slot numbers decide which array index each view lands in, and the constructor's
        // casts depend on them; for example btn_close_feedback in slot 5 becomes closeButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_dialog_rate_msg, 1);
        sViewsWithIds.put(R.id.list_feedback, 2);
        sViewsWithIds.put(R.id.edt_others_feedback, 3);
        sViewsWithIds.put(R.id.btn_send, 4);
        sViewsWithIds.put(R.id.btn_close_feedback, 5);
    }

    public FeedbackDialogBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Reached only through the public constructor, so the array has the six slots that the casts
     * index.
     */
    private FeedbackDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[5]
                , (TextView) bindings[4]
                , (LinearLayout) bindings[0]
                , (EditText) bindings[3]
                , (RecyclerView) bindings[2]
                , (TextView) bindings[1]
        );
        // feedbackContainer is the root in slot 0; clearing its tag and then calling setRootTag
        // leaves the root tagged with this binding.
        this.feedbackContainer.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
