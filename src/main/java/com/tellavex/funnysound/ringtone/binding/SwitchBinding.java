/*
 * Holds one typed handle, the notification switch, set once by a subclass constructor from the
 * switchShowNotification view.
 */
package com.tellavex.funnysound.ringtone.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

public abstract class SwitchBinding extends ViewDataBinding {
    @NonNull
    public final SwitchCompat notificationSwitch;

    /**
     * Only the switch is passed here; the root is reached through the base binding.
     */
    protected SwitchBinding(Object _bindingComponent, View _root, int _localFieldCount
            , SwitchCompat switchShowNotification
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.notificationSwitch = switchShowNotification;
    }
}
