/*
 * Keeps one shared Ad Manager interstitial loaded, shows it on request, and reports every finished
 * or skipped show as an InterstitialFinishedEvent on the default EventBus. Companion.getInstance
 * creates the single instance from an Activity held weakly. initialize sets validateEnabled and
 * starts the first load; until it runs, no ad is requested. showAd posts to a main-looper handler,
 * which either shows at once or polls with CheckInterAdTimer. A shown ad is dropped, the next one
 * is loaded, and CooldownTimer blocks further shows for a configured number of seconds.
 */
package com.tellavex.funnysound.ringtone.ads;

import android.app.Activity;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.tellavex.funnysound.ringtone.R;
import com.tellavex.funnysound.ringtone.app.MainApplication;
import com.tellavex.funnysound.ringtone.data.model.other.CommonInfo;
import com.tellavex.funnysound.ringtone.pref.AppPreferences;
import com.tellavex.funnysound.ringtone.event.InterstitialFinishedEvent;
import com.tellavex.funnysound.ringtone.player.PreviewPlayer;
import com.tellavex.funnysound.ringtone.util.Logger;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;

public final class InterstitialAdManager {

  private AdManagerInterstitialAd interstitialAd;

  /**
   * Set true when a load succeeds and set false when an ad is shown. CheckInterAdTimer polls it,
   * and showIfReadyInternal overwrites it with the result of its last show attempt.
   */
  private boolean adLoaded;

  /**
   * CheckInterAdTimer waits 3000 ms in total and ticks every 500 ms, which gives about six chances
   * for a pending ad to finish loading.
   */
  private final long showDelayMillis = 3000L;

  private final long checkIntervalMillis = 500L;

  /**
   * True while CooldownTimer runs; showAd refuses to show during that time unless its caller
   * passes skipWaitingConfirm.
   */
  private boolean cooldownActive;


  /**
   * When true, a failed show attempt in showIfReadyInternal posts no finished event.
   */
  private boolean validateEnabled;

  public static final Companion Companion = new Companion(null);

  private static InterstitialAdManager instance;

  private Handler handler;

  /**
   * Held weakly so that the singleton does not keep the Activity alive. Loads and shows read it
   * through checkNotNull, which throws once the Activity is cleared; the surrounding try blocks
   * catch that throw.
   */
  private WeakReference<Activity> activityRef;

  private InterstitialAdManager(Activity activity) {
    this.activityRef = new WeakReference<Activity>(activity);
    // Because the static is assigned here as well as in getInstance, calling createInstance on its
    // own also replaces the shared instance.
    instance = this;
  }


  public final void initialize() {
    // The comparison ignores case, so any capitalisation of the style value turns validation on.
    validateEnabled = StringsKt.equals("admob_validate",
            AppPreferences.Companion.getInstance().getStyleAds(), true);

    loadAdIfNeeded();
  }


  /**
   * Created lazily on the main looper and rebuilt after reset sets it to null, so posted work runs
   * on the UI thread.
   */
  private Handler getHandler() {
    if (this.handler == null) {
      this.handler = new Handler(Looper.getMainLooper());
    }
    Handler mainHandler = this.handler;
    Intrinsics.checkNotNull(mainHandler);
    return mainHandler;
  }

  public final boolean isAdReady() {
    return this.interstitialAd != null;
  }

  private final void loadAd() {
    try {
      String adId;
      // A stored unit id is used when present; an empty or missing one falls back to the string
      // resource.
      String unitId = AppPreferences.Companion.getInstance().getStringOrDefault("inter_unit_id", "");
      if (TextUtils.isEmpty(unitId)) {
        // No configured unit id: fall back to the bundled one
        Activity activity = this.activityRef.get();
        Intrinsics.checkNotNull(activity);
        adId = activity.getString(R.string.admod_ad_inter_id);
      } else {
        adId = unitId;
      }

      Activity activity = this.activityRef.get();
      Intrinsics.checkNotNull(activity);
      AdManager adManager = AdManager.INSTANCE;

      // Set before the request is sent; only the failure callback below sets it back to false.
      adManager.setInterstitialPaused(true);
      Intrinsics.checkNotNull(adId);

      AdManagerAdRequest adRequest = (new AdManagerAdRequest.Builder()).build();
      AdManagerInterstitialAd.load(activity, adId, adRequest, new AdManagerInterstitialAdLoadCallback() {
        @Override
        public void onAdLoaded(AdManagerInterstitialAd adManagerInterstitialAd) {
          super.onAdLoaded(adManagerInterstitialAd);
          Logger.INSTANCE.info("Interstitial onAdLoaded ");
          InterstitialAdManager.this.adLoaded = true;
          AdManager.INSTANCE.retryRewardedLoad();
          InterstitialAdManager.this.interstitialAd = adManagerInterstitialAd;
          InterstitialAd loadedAd = InterstitialAdManager.this.interstitialAd;
          Intrinsics.checkNotNull(loadedAd);
          // A failed show clears the ad, posts the event and reloads. A shown ad starts the
          // cooldown, clears the ad and preloads the next one. A dismissal only lowers the
          // full-screen flag and posts the event, since the reload already began at show time.
          loadedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
              super.onAdFailedToShowFullScreenContent(adError);
              MainApplication.Companion.getInstance().setFullScreenAdShowing(false);
              InterstitialAdManager.this.adLoaded = false;
              InterstitialAdManager.this.interstitialAd = null;
              InterstitialAdManager.this.postInterAdEvent();
              InterstitialAdManager.this.loadAdIfNeeded();
            }

            @Override
            public void onAdDismissedFullScreenContent() {
              super.onAdDismissedFullScreenContent();
              Logger.INSTANCE.info("onAdDismissedFullScreenContent");
              MainApplication.Companion.getInstance().setFullScreenAdShowing(false);
              InterstitialAdManager.this.postInterAdEvent();
            }

            @Override
            public void onAdShowedFullScreenContent() {
              super.onAdShowedFullScreenContent();
              InterstitialAdManager.this.startCooldownTimer();
              InterstitialAdManager.this.adLoaded = false;
              InterstitialAdManager.this.interstitialAd = null;
              InterstitialAdManager.this.loadAdIfNeeded();
            }
          });
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
          super.onAdFailedToLoad(loadAdError);
          // A failed load leaves adLoaded unchanged, and this class starts no reload from here.
          InterstitialAdManager.this.interstitialAd = null;
          Logger.INSTANCE.info("Inter onAdFailedToLoad");
          AdManager adManager = AdManager.INSTANCE;
          adManager.setInterstitialPaused(false);
          adManager.retryAfterFailure();
        }
      });
    } catch (Exception e) {
      Logger.INSTANCE.debug("error: ");
    }

  }

  /**
   * A load starts only while no ad is stored, so a held ad is never replaced by a new request.
   */
  private final void loadAdIfNeeded() {
    try {
      if (this.interstitialAd == null) {
        this.loadAd();
      }
    } catch (Exception e) {
      this.interstitialAd = null;
    }

  }

  private final void postInterAdEvent() {
    EventBus.getDefault().post(new InterstitialFinishedEvent());
  }

  /**
   * Returns true only when an ad was held and show was called without throwing. The full-screen
   * flag is raised before show, so it is already set when the ad appears.
   */
  private final boolean showLoadedAd() {
    try {
      if (this.isAdReady()) {
        MainApplication mainApp = MainApplication.Companion.getInstance();
        mainApp.setFullScreenAdShowing(true);
        InterstitialAd ad = this.interstitialAd;
        Intrinsics.checkNotNull(ad);
        Activity activity = this.activityRef.get();
        Intrinsics.checkNotNull(activity);
        ad.show(activity);
        return true;
      }
    } catch (Exception e) {
      this.interstitialAd = null;
    }

    return false;
  }

  /**
   * Stores whether the show went through. When it did not and validation is off, the finished
   * event is posted so that whoever waits for it can go on.
   */
  private final synchronized void showIfReadyInternal() {
    this.adLoaded = this.showLoadedAd();
    if (!this.adLoaded && !this.validateEnabled) {
      this.postInterAdEvent();
    }

  }

  /**
   * Returns true when a show attempt was scheduled, not when an ad appeared; the outcome arrives
   * later as an InterstitialFinishedEvent. If the cooldown is active or interstitials are
   * unsupported, the event is posted at once and false is returned.
   */
  public final synchronized boolean showAd(boolean skipWaitingConfirm) {
    if (skipWaitingConfirm) {
      this.cooldownActive = false;
    }

    if (!this.cooldownActive && AppPreferences.Companion.getInstance().isSupportInter()) {
      getHandler().post(new Runnable() {
        public final void run() {
          try {
            // Any preview sound is stopped before the ad takes the screen.
            if (PreviewPlayer.Companion.getInstance().isSoundPlaying()) {
              PreviewPlayer.Companion.getInstance().stopPlayback();
            }

            // In admob-only mode the show is tried once, immediately; otherwise CheckInterAdTimer
            // waits for adLoaded.
            if (AppPreferences.Companion.getInstance().isAdmobOnly()) {
              InterstitialAdManager.this.showIfReadyInternal();
            } else {
              new InterstitialAdManager.CheckInterAdTimer(InterstitialAdManager.this.showDelayMillis, InterstitialAdManager.this.checkIntervalMillis).start();
            }
          } catch (Exception e) {
            Logger.INSTANCE.error(e, "error: ");
          }

        }
      });
      return true;
    } else {
      this.postInterAdEvent();
      return false;
    }
  }

  public final void reset() {
    this.interstitialAd = null;
    this.handler = null;
    this.activityRef.clear();
    instance = null;
  }

  /**
   * Checks adLoaded on each tick. On the first true it cancels itself, which also stops onFinish,
   * and shows the ad; if time runs out, onFinish posts the event without a show.
   */
  private final class CheckInterAdTimer extends CountDownTimer {
    public CheckInterAdTimer(long millisInFuture, long countDownInterval) {
      super(millisInFuture, countDownInterval);
    }

    public void onTick(long millisUntilFinished) {
      Logger.INSTANCE.info("CheckInterAdTimer.onTick()");
      if (InterstitialAdManager.this.adLoaded) {
        this.cancel();
        InterstitialAdManager.this.showIfReadyInternal();
      }

    }

    public void onFinish() {
      InterstitialAdManager.this.postInterAdEvent();
    }
  }

  /**
   * Raises cooldownActive as soon as it is constructed, before start, and clears it in onFinish;
   * its ticks do nothing.
   */
  private final class CooldownTimer extends CountDownTimer {
    public void onTick(long millisUntilFinished) {
    }

    public void onFinish() {
      InterstitialAdManager.this.cooldownActive = false;
    }

    public CooldownTimer(long millisInFuture, long countDownInterval) {
      super(millisInFuture, countDownInterval);
      InterstitialAdManager.this.cooldownActive = true;
    }
  }

  public final void startCooldownTimer() {
    // The cooldown length in seconds comes from preferences and defaults to
    // CommonInfo.DEFAULT_WAITING_SHOW_INTER.
    Long delaySeconds = AppPreferences.Companion.getInstance().getLong("waitingShowNextInter", CommonInfo.DEFAULT_WAITING_SHOW_INTER);
    Intrinsics.checkNotNull(delaySeconds);
    long seconds = delaySeconds;
    // Zero or a negative value starts no cooldown. Example: 30 gives a 30000 ms timer that ticks
    // every 3000 ms, so showAd refuses for 30 seconds after an ad is shown.
    if (seconds > 0L) {
      (new InterstitialAdManager.CooldownTimer(seconds * 1000L, seconds * 100L)).start();
    }

  }

  /**
   * Delegates to the private constructor and ignores the marker.
   */
  public InterstitialAdManager(Activity activity, DefaultConstructorMarker marker) {
    this(activity);
  }

  public static final class Companion {
    /**
     * The first call creates the instance under the class lock. On later calls the activity passed
     * in is ignored while an instance exists, so a new Activity is used only after reset.
     */
    public static InterstitialAdManager getInstance(Activity activity) {
      if (InterstitialAdManager.instance == null) {
        synchronized (InterstitialAdManager.class) {
          if (InterstitialAdManager.instance == null) {
            Companion companion = InterstitialAdManager.Companion;
            InterstitialAdManager.instance = companion.createInstance(activity);
          }
        }
      }

      InterstitialAdManager manager = InterstitialAdManager.instance;
      Intrinsics.checkNotNull(manager);
      return manager;
    }

    public final InterstitialAdManager createInstance(Activity context) {
      return new InterstitialAdManager(context);
    }

    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
