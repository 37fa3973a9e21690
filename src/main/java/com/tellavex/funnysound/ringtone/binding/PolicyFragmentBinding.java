/*
 * Binds a policy screen that includes an ad layout. The included binding is tracked as local field
 * 0, so its changes mark this binding dirty, and invalidation, pending checks and execution are
 * each forwarded to it. The screen's own views carry no expressions, so a pass here only clears
 * flags and runs the included binding.
 */
package com.tellavex.funnysound.ringtone.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellavex.funnysound.ringtone.R;

public class PolicyFragmentBinding extends InfoLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include sits in the root at index 0 under the tag layout_ads, and its binding goes
        // to slot 1; the scroll view and text take slots 2 and 3, so the array holds 4.
        sIncludes.setIncludes(0
            , new String[] {"layout_ads"}
            , new int[] {1}
            , new int[] {R.layout.layout_ads});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(R.id.text_info, 3);
    }
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;
    public PolicyFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4,
                sIncludes, sViewsWithIds));
    }
    private PolicyFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the included binding, which onFieldChange
        // handles.
        super(bindingComponent, root, 1
                , (com.tellavex.funnysound.ringtone.binding.AdContainerBinding) bindings[1]
                , (android.widget.ScrollView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        // Registers this binding as the parent of the included one, so the included binding's
        // rebind requests go through this one.
        setContainedBinding(this.includedLayout);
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
        // Pending work in the included binding counts as pending here, even when no flag of this
        // binding is set.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L;
        }
        // Invalidating the included binding too makes the next pass rebind it in full rather than
        // only its dirty parts.
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // variable id as generated in BR
        boolean variableSet = true;
        // Only id 6 is accepted; any other id returns false.
        if (6 == variableId) {
            setPolicyHandler((com.tellavex.funnysound.ringtone.ui.fragment.policy.PolicyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPolicyHandler(com.tellavex.funnysound.ringtone.ui.fragment.policy.PolicyViewModel PolicyHandler) {
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedLayout((com.tellavex.funnysound.ringtone.binding.AdContainerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedLayout(com.tellavex.funnysound.ringtone.binding.AdContainerBinding IncludedLayout, int fieldId) {
        // 0 is the id for a change of the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // Any set bit is enough to schedule work, since executeBindings does not check
                    // which bit is set.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(includedLayout);
    }
    /* flag mapping
        flag 0 (0x1L): includedLayout
        flag 1 (0x2L): policyHandler
        flag 2 (0x4L): null
    flag mapping end*/
}
