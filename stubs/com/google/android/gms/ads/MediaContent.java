// Stand-in for Google Mobile Ads' MediaContent (com.google.android.gms:play-services-ads 20.x, not served here).
package com.google.android.gms.ads;

public interface MediaContent {
    VideoController getVideoController();
}
