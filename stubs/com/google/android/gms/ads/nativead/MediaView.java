// Stand-in for Google Mobile Ads' MediaView (com.google.android.gms:play-services-ads 20.x, not served here):
// a plain view container, so layouts can inflate it.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class MediaView extends FrameLayout {

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
