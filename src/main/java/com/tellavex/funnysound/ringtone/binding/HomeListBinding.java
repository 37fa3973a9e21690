/*
 * Binds a home screen list. A HomeViewModel and a FunnyRingAdapter are set as variables, and each
 * pass hands the adapter, the view model's funny list and the view model itself to the
 * RecyclerView through BindingAdapters. Bit 0x1 tracks the view model, 0x2 the adapter and 0x4 a
 * full invalidation, so each setter triggers only the calls its value feeds.
 */
package com.tellavex.funnysound.ringtone.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class HomeListBinding extends HomePageBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are located by id: the root in slot 0 and the RecyclerView in slot 1 are both found
     * from their binding tags, hence the size of 2.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;
    public HomeListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2,
                sIncludes, sViewsWithIds));
    }
    private HomeListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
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
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // variable ids as generated in BR
        boolean variableSet = true;
        // Id 6 selects the view model and id 2 the adapter; any other id is refused with false.
        if (6 == variableId) {
            setViewModel((com.tellavex.funnysound.ringtone.ui.fragment.home.homepage.HomeViewModel) variable);
        }
        else if (2 == variableId) {
            setHandler((com.tellavex.funnysound.ringtone.ui.fragment.home.homepage.FunnyRingAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(com.tellavex.funnysound.ringtone.ui.fragment.home.homepage.FunnyRingAdapter handler) {
        this.mHandler = handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.tellavex.funnysound.ringtone.ui.fragment.home.homepage.HomeViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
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
            dirtyFlags = mDirtyFlags;
            // Copying then zeroing under the lock means a setter called during a pass sets its bit
            // on the fresh value and gets its own pass.
            mDirtyFlags = 0;
        }
        com.tellavex.funnysound.ringtone.ui.fragment.home.homepage.HomeViewModel viewModel = mViewModel;
        // Stays null when the view model is null, so bindFunnyList then receives null.
        java.util.List<com.tellavex.funnysound.ringtone.data.model.api.FunnyRingInfo> viewModelFunnyList = null;
        com.tellavex.funnysound.ringtone.ui.fragment.home.homepage.FunnyRingAdapter handler = mHandler;

        if ((dirtyFlags & 0x5L) != 0) {
                if (viewModel != null) {
                    // read viewModel.funnyList
                    viewModelFunnyList = viewModel.getFunnyList();
                }
        }
        // Mask 0x6 means handler or full invalidation: after only setHandler the flags are 0x2, so
        // 0x2 & 0x6 runs bindAdapter, while 0x2 & 0x5 is 0 and the list calls are skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            com.tellavex.funnysound.ringtone.bindingadapter.BindingAdapters.bindAdapter(this.recyclerView, handler);
        }
        // Mask 0x5 means view model or full invalidation; when both variables changed, the adapter
        // was attached above in this same pass before the list and view model are passed on.
        if ((dirtyFlags & 0x5L) != 0) {
            com.tellavex.funnysound.ringtone.bindingadapter.BindingAdapters.bindFunnyList(this.recyclerView, viewModelFunnyList);
            com.tellavex.funnysound.ringtone.bindingadapter.BindingAdapters.bindViewModel(this.recyclerView, viewModel);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): handler
        flag 2 (0x4L): null
    flag mapping end*/
}
