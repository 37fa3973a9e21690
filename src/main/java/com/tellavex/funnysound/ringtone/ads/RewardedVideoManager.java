/*
 * Wraps one Google Mobile Ads rewarded video. loadAd fetches an ad into the rewardedAd field,
 * showAd displays it once and then starts the next load, and clearAd drops it. A single
 * RewardAdCallback, set through setRewardCallback, receives load, reward, close and failure
 * events. It may be null, and every call site checks for that. The app-wide full-screen flag in
 * MainApplication is set to true before an ad is shown and back to false when the ad is dismissed.
 */
package com.tellavex.funnysound.ringtone.ads;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.tellavex.funnysound.ringtone.R;
import com.tellavex.funnysound.ringtone.delay.AnalyticsHelper;
import com.tellavex.funnysound.ringtone.app.MainApplication;
import com.tellavex.funnysound.ringtone.pref.AppPreferences;
import com.tellavex.funnysound.ringtone.util.Logger;

public final class RewardedVideoManager {
	private final Context context;
	/**
	 * Holds the ad that is ready to show, or null when there is none. A successful load sets it,
	 * and a failed load, each show and clearAd clear it.
	 */
	private RewardedAd rewardedAd;

	private RewardAdCallback rewardCallback;
	/**
	 * Created once, so the same listener is passed to every show. It reads rewardCallback only
	 * when the reward arrives, so a callback swapped in after show still receives the reward.
	 */
	private final OnUserEarnedRewardListener userEarnedRewardListener = rewardItem -> {
		if (rewardCallback != null) {
			rewardCallback.onUserEarnedReward(rewardItem);
		}
	};

	public RewardedVideoManager(Context context) {
		this.context = context;
	}

	/**
	 * Lets outside code report a failure to the current callback. The load-failure path in this
	 * class reports to AdManager instead and does not call this.
	 */
	public void notifyFailed() {
		if (rewardCallback != null) {
			rewardCallback.onAdFailed();
		}
	}

	public boolean isAdLoaded() {
		return rewardedAd != null;
	}

	public void clearAd() {
		rewardedAd = null;
	}

	public void loadAd() {
		// The load is asynchronous, and the result arrives in one of the two callbacks below.
		// Calling this again before a result arrives starts a second load, and whichever load
		// succeeds last overwrites the field.
		RewardedAd.load(context, context.getString(R.string.admod_ad_rewarded_video_unit_id), AdManager.INSTANCE.createAdRequest(), new RewardedAdLoadCallback() {
			@Override
			public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
				super.onAdLoaded(rewardedAd);
				RewardedVideoManager.this.rewardedAd = rewardedAd;
				Logger.INSTANCE.info(">>>>>> onRewardedAdLoaded");
				AnalyticsHelper.Companion.getInstance().trackEventWithItem("LoadRewardedSuccess", "", "", 1);
				// A success resets AdManager's rewarded retry counter, so the next failure starts
				// its retries from zero.
				AdManager.INSTANCE.setRewardedRetryCount(0);

				if (rewardCallback != null) {
					rewardCallback.onAdLoaded();
				}

				// The content callback is attached to each newly loaded ad, so it travels with
				// that ad into showAd.
				rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
					@Override
					public void onAdDismissedFullScreenContent() {
						// Called when fullscreen content is dismissed.
						super.onAdDismissedFullScreenContent();
						Logger.INSTANCE.info(">>>>>>RewardedVideoManager onAdDismissedFullScreenContent");
						// This pairs with setting the flag in showAd, so the app stops treating a
						// full-screen ad as visible.
						MainApplication.Companion.getInstance().setFullScreenAdShowing(false);
						if (rewardCallback != null) {
							rewardCallback.onAdClosed();
						}
					}

					@Override
					public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
						// Called when fullscreen content failed to show.
						super.onAdFailedToShowFullScreenContent(adError);
						Logger.INSTANCE.info(">>>>>>RewardedVideoManager onAdFailedToShowFullScreenContent");
					}

					@Override
					public void onAdShowedFullScreenContent() {
						// Called when fullscreen content is shown.
						super.onAdShowedFullScreenContent();
						Logger.INSTANCE.info(">>>>>>RewardedVideoManager onAdShowedFullScreenContent");
					}
				});
			}

			@Override
			public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
				super.onAdFailedToLoad(loadAdError);
				// A failed load also discards an ad stored by an earlier load, then hands retry
				// handling to AdManager.
				rewardedAd = null;
				Logger.INSTANCE.info("Rewarded onAdFailedToLoad ");
				AdManager.INSTANCE.onRewardLoadFailed();
			}
		});
	}

	public void setRewardCallback(RewardAdCallback callback) {
		rewardCallback = callback;
	}

	/**
	 * Returns false when no ad is ready, in which case it starts a load, or when the preferences
	 * veto reward ads. Otherwise it shows the ad and returns true.
	 */
	public boolean showAd(@NonNull Activity activity) {
		if (!isAdLoaded()) {
			loadAd();
			return false;
		}

		// The "showAppOpenAds" preference is cleared before the shouldShowRewardAd check, so it
		// stays false even when that check then declines to show.
		AppPreferences.Companion.getInstance().setBoolean("showAppOpenAds", false);

		if (!AppPreferences.Companion.getInstance().shouldShowRewardAd() || !isAdLoaded()) {
			return false;
		}

		try {
			MainApplication.Companion.getInstance().setFullScreenAdShowing(true);
			rewardedAd.show(activity, userEarnedRewardListener);
			// A rewarded ad object can be shown only once, so the field is cleared and a fresh
			// load begins right away. Because show is asynchronous, this runs while the ad is
			// still on screen.
			rewardedAd = null;
			AdManager.INSTANCE.setRewardedRetryCount(0);
			loadAd();

		} catch (ClassCastException e) {
			Logger.INSTANCE.error(e, "Error cast to Activity");
		}

		return true;
	}

}
