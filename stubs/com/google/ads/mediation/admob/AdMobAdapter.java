// Stand-in for Google Mobile Ads' AdMobAdapter (com.google.android.gms:play-services-ads 20.x, not served here): the
// class under which an ad request carries the AdMob network's extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
