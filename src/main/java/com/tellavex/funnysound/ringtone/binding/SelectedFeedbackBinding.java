/*
 * Concrete FeedbackRowBinding for a layout whose root is a LinearLayout holding one CheckBox,
 * found by id. With no data variables, the binding pass only clears the dirty flag. The class
 * mainly hands the CheckBox to its parent and keeps the runtime's pending-bind state.
 */
package com.tellavex.funnysound.ringtone.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellavex.funnysound.ringtone.R;

public class SelectedFeedbackBinding extends FeedbackRowBinding{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * -1 keeps the binding pending until the first executeBindings; invalidateAll resets it to 1.
     */
    private long dirtyFlags = -1;

    static {
        viewsWithIds = new SparseIntArray();
        // The CheckBox takes slot 1; slot 0 is the root.
        viewsWithIds.put(R.id.selected_feedback, 1);
    }

    public SelectedFeedbackBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Size 2 covers the root and the CheckBox.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, includes, viewsWithIds));
    }

    private SelectedFeedbackBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // FeedbackRowBinding stores the cast CheckBox in its public field.
        super(bindingComponent, view, 0
                                ,(CheckBox) bindings[1]
                                );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's mapping tag, then setRootTag tags it with this binding.
        this.rootLayout.setTag(null);
        setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports every id as handled.
        return true;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass, since there are no values to push into views.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
