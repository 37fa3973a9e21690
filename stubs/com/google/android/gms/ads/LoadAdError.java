// Stand-in for Google Mobile Ads' LoadAdError (com.google.android.gms:play-services-ads 20.x, not served here).
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {

    LoadAdError(int code, String message) {
        super(code, message);
    }
}
