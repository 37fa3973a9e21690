/*
 * Declares the binding for a list row with a title, a subtitle, an icon and a divider view, plus
 * the AppItemViewModel that a subclass binds through setViewModel. Inflation goes through
 * R.layout.moreapp_row_list_ringtone and returns the binding typed as this class.
 */
package com.tellavex.funnysound.ringtone.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tellavex.funnysound.ringtone.R;
import com.tellavex.funnysound.ringtone.ui.activity.main.moreapps.AppItemViewModel;

public abstract class MoreAppRowListBinding extends ViewDataBinding {

    protected MoreAppRowListBinding(Object bindingComponent, View root, int localFieldCount
            , TextView title
            , Guideline guideline
            , ImageView icon
            , View lineMoreapp
            , TextView subtitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.icon = icon;
        // The layout's lineMoreapp view is exposed as divider. It is typed as a plain View, so
        // callers can only treat it as a generic view.
        this.divider = lineMoreapp;
        this.subtitle = subtitle;
    }

    public final TextView title;
    public final View divider;
    public final ImageView icon;
    public final TextView subtitle;
    protected AppItemViewModel mViewModel;

    public abstract void setViewModel(@Nullable AppItemViewModel ViewModel);

    public static MoreAppRowListBinding inflate(
            @NonNull LayoutInflater inflater
            , @Nullable ViewGroup root
            , boolean attachToRoot
    ) {
        // Delegates to the four-argument overload, using the default component from
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MoreAppRowListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // The cast holds only if the binding that inflateInternal creates for this layout id is
        // this class or a subclass of it.
        return (MoreAppRowListBinding) inflateInternal(inflater, R.layout.moreapp_row_list_ringtone, root, attachToRoot, bindingComponent);
    }

}
