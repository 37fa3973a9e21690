/*
 * Abstract data-binding class for the native ad layout. Its constructor takes the advertiser,
 * icon, body, call-to-action, headline and star-rating views, and passes the binding component,
 * root view and local field count to ViewDataBinding.
 */
package com.tellavex.funnysound.ringtone.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class NativeAdBaseBinding extends ViewDataBinding {

    protected NativeAdBaseBinding(Object bindingComponent, View root, int localFieldCount
            , TextView adAdvertiser
            , ImageView adAppIcon
            , TextView adBody
            , Button adCallToAction
            , TextView adHeadline
            , RatingBar adStars
    ) {
        super(bindingComponent, root, localFieldCount);
    }

}
