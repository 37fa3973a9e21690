/*
 * Keeps the menu row's icon and title in step with an AppItemViewModel and passes row taps to it.
 * setViewModel and the observable-field callbacks only raise bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock, reads the model's
 * imageUrl and name fields, renews its subscriptions to them and writes the values into the views.
 * Bit 1 marks an image change, 2 a title change, 4 a new view model and 8 a full invalidation,
 * which is the only case that reinstalls the click listener.
 */
package com.tellavex.funnysound.ringtone.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tellavex.funnysound.ringtone.bindingadapter.ImageBindingAdapter;
import com.tellavex.funnysound.ringtone.ui.listener.ItemClickListener;
import com.tellavex.funnysound.ringtone.ui.activity.main.moreapps.AppItemViewModel;

public class MoreAppMenuBindingImpl extends MoreAppMenuBinding implements ItemClickListener.OnItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @Nullable
    private final View.OnClickListener mCallback;
    @NonNull
    private final ConstraintLayout mRoot;
    /**
     * Bit set of pending updates; every read and write takes the lock on this. The -1 start value
     * is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public MoreAppMenuBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three view slots are mapped: the ConstraintLayout root at 0, the icon at 1 and the title
        // at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private MoreAppMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots are reserved, one per watched observable: slot 0 for imageUrl and
        // slot 1 for name.
        super(bindingComponent, root, 2
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        // Clearing the tags drops the markers the layout used to locate these views, once the
        // views are in hand.
        this.icon.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // A single listener with id 1 serves the whole row and calls back into onItemClick.
        mCallback = new ItemClickListener(this, 1);
        // Starts with bit 8 set, so the first executeBindings sets the text, the image and the
        // click listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 8 alone passes every mask used in executeBindings (13,
            // 14 and 8), so any earlier bits add nothing.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; any other slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelImageUrl((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelImageUrl(ObservableField<String> viewModelImageUrl, int fieldId) {
        // Only fieldId 0 counts as a change; other ids return false and schedule nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitle(ObservableField<String> viewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 2 is picked up later by mask 14, so only the title is rewritten.
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // Only variable id 6 is accepted; any other id returns false so the caller knows nothing
        // was applied.
        if (6 == variableId) {
            setViewModel((AppItemViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AppItemViewModel ViewModel) {
        mViewModel = ViewModel;
        synchronized (this) {
            // Bit 4 matches both masks 13 and 14, so a new model reloads the image and the title
            // but leaves the installed click listener alone.
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int id, View view) {
        // Reads the model at tap time, so a tap after setViewModel(null) does nothing and a
        // replaced model receives the tap.
        final AppItemViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.openUrl(false);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a change that arrives during
            // binding sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelTitleJavaLangObjectGet = null;
        String viewModelImageUrlJavaLangObjectGet = null;
        AppItemViewModel viewModel = mViewModel;
        ObservableField<String> viewModelImageUrl = null;
        ObservableField<String> viewModelTitle = null;

        // Example: after only the name field changes, dirtyFlags is 2. Because 2 & 13 is 0 the
        // image is left alone, and because 2 & 14 is 2 the title is reread and set.
        if ((dirtyFlags & 15) != 0) {

            if ((dirtyFlags & 13) != 0) {

                if (viewModel != null) {
                    // read viewModel.imageUrl
                    viewModelImageUrl = viewModel.getImageUrl();
                }
                // Runs even when the model is null, so slot 0 follows the current field and an old
                // model's field no longer marks this binding dirty.
                updateRegistration(0, viewModelImageUrl);

                if (viewModelImageUrl != null) {
                    // read viewModel.imageUrl.get()
                    viewModelImageUrlJavaLangObjectGet = viewModelImageUrl.get();
                }
            }
            if ((dirtyFlags & 14) != 0) {

                if (viewModel != null) {
                    // read viewModel.name
                    viewModelTitle = viewModel.getName();
                }
                updateRegistration(1, viewModelTitle);

                if (viewModelTitle != null) {
                    // read viewModel.name.get()
                    viewModelTitleJavaLangObjectGet = viewModelTitle.get();
                }
            }
        }
        if ((dirtyFlags & 13) != 0) {
            // With a null model or null field, the image adapter receives a null URL.
            ImageBindingAdapter.loadImage(this.icon, viewModelImageUrlJavaLangObjectGet);
        }
        if ((dirtyFlags & 8) != 0) {
            // Reached only on full invalidation, as from the constructor; mCallback is final, so
            // reattaching it on other passes is skipped.
            this.mRoot.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 14) != 0) {
            TextViewBindingAdapter.setText(this.title, viewModelTitleJavaLangObjectGet);
        }
    }


}
