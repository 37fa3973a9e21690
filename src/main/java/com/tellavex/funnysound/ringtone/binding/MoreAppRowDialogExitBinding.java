/*
 * Base binding for one row in the exit dialog's app list, an icon and a name, bound to an
 * AppItemViewModel held in mItem. The static inflate methods build the row from its layout through
 * the data binding runtime. Callers then hand the row's item to setItem.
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

public abstract class MoreAppRowDialogExitBinding extends ViewDataBinding {
    @NonNull
    public final ImageView appIcon;

    @NonNull
    public final TextView appName;

    /**
     * Starts null and is protected so a subclass's setItem and binding code can use it.
     */
    protected AppItemViewModel mItem;

    protected MoreAppRowDialogExitBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView appIcon
            , TextView appName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appIcon = appIcon;
        this.appName = appName;
    }

    public abstract void setItem(@NonNull AppItemViewModel Item);

    @NonNull
    public static MoreAppRowDialogExitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MoreAppRowDialogExitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id fixes which binding class the runtime builds; with attachToRoot false the
        // row is not added to root.
        return ViewDataBinding.<MoreAppRowDialogExitBinding>inflateInternal(inflater, R.layout.more_app_row_dialog_exit, root, attachToRoot, component);
    }

}
