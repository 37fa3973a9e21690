// Stand-in for Google Mobile Ads' AdSize (com.google.android.gms:play-services-ads 20.x, not served here).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.DisplayMetrics;

public final class AdSize {
    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** The anchored adaptive banner size for a width in dp: the SDK's height rule, 50 to min(90, 15% of screen height). */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int screenHeight = Math.round(metrics.heightPixels / metrics.density);
        int maxHeight = Math.min(90, Math.round(screenHeight * 0.15f));
        int height;
        if (width > 655) {
            height = Math.round(width / 728.0f * 90.0f);
        } else if (width > 632) {
            height = 81;
        } else if (width > 526) {
            height = Math.round(width / 468.0f * 60.0f);
        } else if (width > 432) {
            height = 68;
        } else {
            height = Math.round(width / 320.0f * 50.0f);
        }
        return new AdSize(width, Math.max(Math.min(height, maxHeight), 50));
    }

    @Override
    public String toString() {
        return width + "x" + height + "_as";
    }
}
