/*
 * Holds typed handles for a pair of dialog buttons and the layout around them, set once by a
 * subclass constructor; the layoutBtn parameter is stored as buttonsLayout.
 */
package com.tellavex.funnysound.ringtone.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogButtonsBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnCloseRate;

    @NonNull
    public final TextView btnRate;

    @NonNull
    public final LinearLayout buttonsLayout;

    /**
     * Argument order must match the subclass's casts.
     */
    protected DialogButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView btnCloseRate
            , TextView btnRate
            , LinearLayout layoutBtn
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCloseRate = btnCloseRate;
        this.btnRate = btnRate;
        this.buttonsLayout = layoutBtn;
    }
}
