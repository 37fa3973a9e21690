/*
 * Holds the views of the rating dialog that a subclass locates: the rate and close buttons, the
 * star RatingBar and three text views for the messages and the status. They are public final
 * fields set once in the constructor, so dialog code can wire listeners and set text directly.
 */
package com.tellavex.funnysound.ringtone.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tellavex.funnysound.ringtone.ui.dialog.rate.RatingBar;

public abstract class RateDialogBaseBinding extends ViewDataBinding {

    protected RateDialogBaseBinding(
            Object bindingComponent
            , View root
            , int localFieldCount
            , TextView btnCloseRate
            , TextView btnRate
            , ImageView imgHand
            , RatingBar ratingbar
            , TextView txtMsgRateFirst
            , TextView txtMsgRateSecond
            , TextView txtRateStatus
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnCloseRate = btnCloseRate;
        this.btnRate = btnRate;
        // The ratingbar parameter is stored under the camel-case name ratingBar.
        this.ratingBar = ratingbar;
        this.txtMsgFirst = txtMsgRateFirst;
        this.txtMsgSecond = txtMsgRateSecond;
        this.txtRateStatus = txtRateStatus;
    }

    public final TextView btnCloseRate;
    public final TextView btnRate;
    public final RatingBar ratingBar;
    public final TextView txtMsgFirst;
    public final TextView txtMsgSecond;
    public final TextView txtRateStatus;

}
