// Stand-in for Google Mobile Ads' RewardItem (com.google.android.gms:play-services-ads 20.x, not served here);
// the app reads nothing from it.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
