/*
 * Maps the splash layout's three guidelines, a progress bar and a name TextView into the parent
 * class's fields, and accepts one handler variable. No view takes an expression, so invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear the dirty flags.
 */
package com.tellavex.funnysound.ringtone.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellavex.funnysound.ringtone.R;

public class SplashActivityBinding extends LoadingBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline2, 1);
        sViewsWithIds.put(R.id.splash_name, 2);
        sViewsWithIds.put(R.id.progress_bar_loading, 3);
        sViewsWithIds.put(R.id.guideline3, 4);
        // Slots 1 to 5 come from these ids and slot 0 is the root, so six slots are mapped.
        sViewsWithIds.put(R.id.guideline4, 5);
    }
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;
    public SplashActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6,
                sIncludes, sViewsWithIds));
    }
    private SplashActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is the parent's, not the slots': guideline2 is slot 1, but guideline3 and
        // guideline4 are slots 4 and 5 and come before the progress bar in slot 3 and the name in
        // slot 2.
        super(bindingComponent, root, 0
                , (Guideline) bindings[1]
                , (Guideline) bindings[4]
                , (Guideline) bindings[5]
                , (android.widget.ProgressBar) bindings[3]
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
            // Full invalidation uses bit 0x2, and bit 0x1 is listed for the handler in the flag
            // mapping.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // variable id as generated in BR
        boolean variableSet = true;
        // Only id 6 is accepted here, though the same number selects a different variable in
        // HomeListBinding and PolicyFragmentBinding; any other id returns false.
        if (6 == variableId) {
            setSplashHandler((com.tellavex.funnysound.ringtone.ui.activity.splash.SplashPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSplashHandler(com.tellavex.funnysound.ringtone.ui.activity.splash.SplashPresenter SplashHandler) {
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
        flag 0 (0x1L): splashHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
