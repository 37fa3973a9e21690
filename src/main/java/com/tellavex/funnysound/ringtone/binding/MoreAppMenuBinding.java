/*
 * Declares the binding for a menu row that has an icon and a title, plus the AppItemViewModel slot
 * that a subclass fills through setViewModel. The static inflate methods build the row from
 * R.layout.moreapp_row_menu and return it typed as this class, so callers never look up the row's
 * views by id.
 */
package com.tellavex.funnysound.ringtone.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tellavex.funnysound.ringtone.R;
import com.tellavex.funnysound.ringtone.ui.activity.main.moreapps.AppItemViewModel;

public abstract class MoreAppMenuBinding extends ViewDataBinding {

    protected MoreAppMenuBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView icon
            , TextView title
    ) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.title = title;
    }

    public final ImageView icon;
    public final TextView title;
    /**
     * Assigned in the subclass's setViewModel, which also marks the binding dirty; writing it
     * directly would leave the views stale until some other rebind.
     */
    protected AppItemViewModel mViewModel;

    public abstract void setViewModel(@Nullable AppItemViewModel ViewModel);

    public static MoreAppMenuBinding inflate(
            @NonNull LayoutInflater inflater
            , @Nullable ViewGroup root
            , boolean attachToRoot
    ) {
        // Uses the default component from DataBindingUtil, so callers without a custom binding
        // component can use this shorter overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MoreAppMenuBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // The cast holds only if the binding created for this layout id is this class or a
        // subclass of it.
        return (MoreAppMenuBinding) inflateInternal(inflater, R.layout.moreapp_row_menu, root, attachToRoot, bindingComponent);
    }

}
