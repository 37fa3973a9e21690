/*
 * Exposes the yes and no buttons of an invite dialog layout to code that wires their clicks. A
 * subclass finds the views and passes them to the constructor.
 */
package com.tellavex.funnysound.ringtone.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RewardedInviteDialogBinding extends ViewDataBinding {

    protected RewardedInviteDialogBinding(
            Object bindingComponent
            , View root
            , int localFieldCount
            , TextView btnNo
            , TextView btnYes
            , ImageView imgInviteReward
            , TextView txtMessageDialog
            , TextView txtSecondMessage
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnNo = btnNo;
        this.btnYes = btnYes;
    }

    public final TextView btnNo;
    public final TextView btnYes;

}
