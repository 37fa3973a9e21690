package com.tellavex.funnysound.ringtone.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonRatingBaseBinding extends ViewDataBinding {

    protected ButtonRatingBaseBinding(Object bindingComponent, View root, int localFieldCount
            , TextView title
            , ImageView icon
            , TextView subtitle
            , Button action
            , TextView textView5
            , RatingBar ratingBar3
    ) {
        super(bindingComponent, root, localFieldCount);
    }

}
