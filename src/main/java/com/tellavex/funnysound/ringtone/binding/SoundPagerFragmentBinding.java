/*
 * Maps the views of a sound pager screen and exposes them through the parent class: a top
 * container, a custom-duration pager with a dot indicator, a favorite background image, a ringtone
 * list, a loading view and a jump-to-top image. Nothing in the layout is bound to an expression,
 * so a rebind only clears the dirty flag.
 */
package com.tellavex.funnysound.ringtone.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellavex.funnysound.ringtone.R;

public class SoundPagerFragmentBinding extends ViewPagerLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_top, 1);
        sViewsWithIds.put(R.id.viewpaper_sound, 2);
        sViewsWithIds.put(R.id.img_bg_favorite, 3);
        sViewsWithIds.put(R.id.dot_indicator_funny, 4);
        sViewsWithIds.put(R.id.re_list_ringtone, 5);
        sViewsWithIds.put(R.id.progress_bar_loading, 6);
        // Slots 1 to 7 come from this table and slot 0 is the root, which gives the array size of
        // 8.
        sViewsWithIds.put(R.id.img_jump_top, 7);
    }
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;
    public SoundPagerFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8,
                sIncludes, sViewsWithIds));
    }
    private SoundPagerFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: containerTop is slot 1,
        // the dot indicator slot 4 and the pager slot 2, so each index must match its id above.
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[1]
                , (com.tellavex.funnysound.ringtone.ui.custom.dot.DotsIndicator) bindings[4]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[7]
                , (com.tellavex.funnysound.ringtone.ui.custom.loading.LoadingView) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (com.tellavex.funnysound.ringtone.ui.custom.ViewPagerCustomDuration) bindings[2]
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
            // Bit 0x2 stands for a full invalidation per the flag mapping below, while bit 0x1 is
            // listed for the handler.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // variable id as generated in BR
        boolean variableSet = true;
        // Only id 4 is accepted, and its value goes to setRingListHandler; any other id returns
        // false.
        if (4 == variableId) {
            setRingListHandler((com.tellavex.funnysound.ringtone.ui.fragment.home.listring.RingtonePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRingListHandler(com.tellavex.funnysound.ringtone.ui.fragment.home.listring.RingtonePresenter RingListHandler) {
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, clearing the flags is all a pass does, and
            // hasPendingBindings then reports false.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): ringListHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
