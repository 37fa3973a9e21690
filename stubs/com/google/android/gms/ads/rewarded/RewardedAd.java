// Stand-in for Google Mobile Ads' RewardedAd (com.google.android.gms:play-services-ads 20.x, not served here): a load
// answers on the main looper, "no fill" unless AdFills.queueFill was called for the ad unit id; show() runs on the
// main looper: shown, then the reward, then dismissed.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdFills;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public final class RewardedAd {
    private FullScreenContentCallback fullScreenContentCallback;

    private RewardedAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback loadCallback) {
        AdFills.answerLoad(adUnitId, () -> loadCallback.onAdLoaded(new RewardedAd()), loadCallback::onAdFailedToLoad);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener onUserEarnedRewardListener) {
        // Always grants the reward here; the SDK grants it only when the user earns it.
        AdFills.showFullScreen(this, fullScreenContentCallback, () -> onUserEarnedRewardListener.onUserEarnedReward(new RewardItem() {
        }));
    }
}
