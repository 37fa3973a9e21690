/*
 * Provides typed handles for a feedback dialog, set once by a subclass constructor: close and send
 * buttons, a list, a free-text input and the container. Six views are passed in and five are kept
 * as fields, each under a name that differs from its parameter except feedbackContainer.
 */
package com.tellavex.funnysound.ringtone.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FeedbackDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView closeButton;

    @NonNull
    public final TextView sendButton;

    @NonNull
    public final LinearLayout feedbackContainer;

    @NonNull
    public final EditText otherFeedbackInput;

    @NonNull
    public final RecyclerView feedbackList;

    /**
     * Order must match the casts in the subclass, which pulls each argument from a fixed slot.
     */
    protected FeedbackDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView btnCloseFeedback
            , TextView btnSend
            , LinearLayout feedbackContainer
            , EditText edtOthersFeedback
            , RecyclerView listFeedback
            , TextView txtDialogRateMsg
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = btnCloseFeedback;
        this.sendButton = btnSend;
        this.feedbackContainer = feedbackContainer;
        this.otherFeedbackInput = edtOthersFeedback;
        this.feedbackList = listFeedback;
    }
}
