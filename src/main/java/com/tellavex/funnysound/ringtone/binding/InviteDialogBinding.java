/*
 * Keeps typed handles for an invite dialog's yes and no buttons, its root layout and its message
 * text. A subclass passes six views and four are stored; the card background and the guideline
 * stay constructor parameters only.
 */
package com.tellavex.funnysound.ringtone.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class InviteDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView yesButton;

    @NonNull
    public final TextView noButton;

    @NonNull
    public final RelativeLayout dialogRoot;

    @NonNull
    public final TextView inviteMessage;

    /**
     * btnNo comes before btnYes in this parameter list.
     */
    protected InviteDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CardView backgroundDialog
            , TextView btnNo
            , TextView btnYes
            , RelativeLayout dialogRoot
            , Guideline guideline
            , TextView txtInviteMsg
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.yesButton = btnYes;
        this.noButton = btnNo;
        this.dialogRoot = dialogRoot;
        this.inviteMessage = txtInviteMsg;
    }
}
