package com.tellavex.funnysound.ringtone.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Four callbacks for a rewarded ad: loaded, closed, failed, and reward earned with its RewardItem.
 */
public interface RewardAdCallback {
    void onUserEarnedReward(RewardItem rewardItem);

    void onAdLoaded();

    void onAdClosed();

    void onAdFailed();
}
