package com.tellavex.funnysound.ringtone.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogButtonsBinding extends ViewDataBinding {
    @NonNull
    public final TextView positiveButton;

    @NonNull
    public final TextView negativeButton;

    @NonNull
    public final LinearLayout buttonsLayout;

    protected DialogButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView btnYes
            , TextView btnNo
            , LinearLayout layoutBtn
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.positiveButton = btnYes;
        this.negativeButton = btnNo;
        this.buttonsLayout = layoutBtn;
    }
}
