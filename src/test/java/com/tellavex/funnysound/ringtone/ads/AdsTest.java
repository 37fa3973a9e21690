/*
 * Drives the app's ad managers and checks what the app does with each outcome: the interstitial
 * finished events posted on EventBus, the cooldown between interstitials, dropping ads that fail
 * to show, the order of rewarded-video callbacks, the content rating on ad requests, and native ad
 * views and list rows. AdFills.queueFill is called with an ad unit id before the load meant to
 * fill, and expireNext before an ad meant to fail when shown. Each test registers one
 * InterstitialEvents listener before it runs and unregisters it afterwards. Most tests start the
 * app through AppTestSupport.startApp and then poll with waitFor until the expected state appears.
 */
package com.tellavex.funnysound.ringtone.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdFills;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.tellavex.funnysound.ringtone.AppTestSupport;
import com.tellavex.funnysound.ringtone.BackendTestBase;
import com.tellavex.funnysound.ringtone.R;
import com.tellavex.funnysound.ringtone.app.MainApplication;
import com.tellavex.funnysound.ringtone.model2.AppOpenAdShownEvent;
import com.tellavex.funnysound.ringtone.pref.AppPreferences;
import com.tellavex.funnysound.ringtone.event.InterstitialFinishedEvent;
import com.tellavex.funnysound.ringtone.ui.activity.main.MainActivity;
import com.tellavex.funnysound.ringtone.ui.dialog.RewardedInviteDialog;
import com.tellavex.funnysound.ringtone.ui.fragment.detailringtone.DetailRingtoneFragment;
import com.tellavex.funnysound.ringtone.ui.fragment.home.listring.ListRingFragment;
import com.tellavex.funnysound.ringtone.ui.fragment.home.listring.RingtoneListAdapter;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsTest extends BackendTestBase {
    /**
     * Counts InterstitialFinishedEvent posts and records whether any AppOpenAdShownEvent reported
     * a shown ad.
     */
    public static class InterstitialEvents {
        int count;
        boolean appOpenShown;

        @Subscribe
        public void onInterstitialFinished(InterstitialFinishedEvent event) {
            count++;
        }

        @Subscribe
        public void onAppOpenAd(AppOpenAdShownEvent shown) {
            // OR-ing means a later event reporting false cannot clear a true that was already
            // seen.
            appOpenShown |= shown.getShown();
        }
    }

    private final InterstitialEvents interstitialEvents = new InterstitialEvents();

    /**
     * The default bus is shared across tests, so each test's listener must be added here and
     * removed after it.
     */
    @Before
    public void listen() {
        EventBus.getDefault().register(interstitialEvents);
    }

    /**
     * Without this, a listener from an earlier test would stay on the shared bus and keep counting
     * events.
     */
    @After
    public void stopListening() {
        EventBus.getDefault().unregister(interstitialEvents);
    }

    @Test
    public void withNoFillTheInterstitialOfTheMainScreenPostsItsEventAndTheAppGoesOn() {
        MainActivity main = AppTestSupport.startApp();
        // Waits until the main screen's first interstitial has finished, whether or not anything
        // was shown.
        AppTestSupport.waitFor(() -> interstitialEvents.count > 0, 10);
        assertFalse(AppTestSupport.homeCategories(main).isEmpty());
        // Nothing was shown, so nothing holds the next one back
        assertTrue(AdManager.INSTANCE.getInterstitialAdHelper(main).showAd(false));
    }

    @Test
    public void aFilledInterstitialShowsThenDismissesAndPostsTheEventAndTheNextWaitsForTheCooldown() {
        // The fill is queued before the app starts, so the main screen's first interstitial load
        // receives it.
        AdFills.queueFill(RuntimeEnvironment.getApplication().getString(R.string.admod_ad_inter_id));
        MainActivity main = AppTestSupport.startApp();
        AppTestSupport.waitFor(() -> interstitialEvents.count > 0, 10);
        int shown = interstitialEvents.count;
        // Right after a shown ad, the cooldown makes showAd return false. It still posts exactly
        // one finished event, so the count goes from shown to shown + 1.
        assertFalse(AdManager.INSTANCE.getInterstitialAdHelper(main).showAd(false));
        assertEquals(shown + 1, interstitialEvents.count);
    }

    @Test
    public void eachInterstitialShowPostsItsEventOnceWhetherAdmobOnlyOrThroughTheCheckTimer() {
        MainActivity main = AppTestSupport.startApp();
        InterstitialAdManager interstitial = AdManager.INSTANCE.getInterstitialAdHelper(main);
        // Lets four seconds of startup work run so its events are over before the count is reset.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // From here on, only events from the two showAd calls below are counted.
        interstitialEvents.count = 0;
        interstitial.showAd(true); // admob only (the country is one of ifbCountries), with no ad ready
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(1, interstitialEvents.count);

        // An empty STYLE_ADS_KEY moves showAd off the admob-only path and onto the check-timer
        // path.
        AppPreferences.getInstance().put("STYLE_ADS_KEY", "");
        AdFills.queueFill(main.getString(R.string.admod_ad_inter_id));
        // Reinitialising loads the newly queued fill, and the idle call runs the load callbacks so
        // an ad is ready before showAd.
        interstitial.initialize();
        shadowOf(Looper.getMainLooper()).idle();
        interstitial.showAd(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(2, interstitialEvents.count);
        // The shown ad is used up, so none is left ready.
        assertFalse(interstitial.isAdReady());
    }

    @Test
    public void anInterstitialThatFailsToShowIsDroppedAndPostsItsEvent() {
        AdFills.queueFill(RuntimeEnvironment.getApplication().getString(R.string.admod_ad_inter_id));
        // The queued ad fills but fails when shown. The asserts check that it is not kept as ready
        // and that the full-screen flag is cleared.
        AdFills.expireNext();
        AppTestSupport.startApp();
        AppTestSupport.waitFor(() -> interstitialEvents.count > 0, 10);
        assertFalse(AdManager.INSTANCE.isInterstitialReady());
        assertFalse(MainApplication.Companion.getInstance().isFullScreenAdShowing());
    }

    @Test
    public void anAppOpenAdThatFailsToShowIsDroppedForAFreshOne() {
        MainActivity main = AppTestSupport.startApp();
        AppOpenAdManager appOpen = AppOpenAdManager.Companion.getInstance();
        // Gives the manager a resumed activity to show on.
        appOpen.onActivityResumed(main);
        AdFills.queueFill(main.getString(R.string.admod_ad_app_open_id));
        appOpen.loadAd();
        shadowOf(Looper.getMainLooper()).idle();
        // The loaded ad will fail on show, and a second fill is queued for the reload that follows
        // the failure. The first show fails, and the second shows the fresh ad.
        AdFills.expireNext();
        AdFills.queueFill(main.getString(R.string.admod_ad_app_open_id));
        appOpen.show();
        shadowOf(Looper.getMainLooper()).idle();
        appOpen.show();
        AppTestSupport.waitFor(() -> interstitialEvents.appOpenShown, 5);
    }

    @Test
    public void aRewardedVideoTellsItsCallbackLoadedThenRewardThenClosed() {
        MainActivity main = AppTestSupport.startApp();
        List<String> calls = new ArrayList<>();
        RewardedVideoManager video = AdManager.INSTANCE.getRewardedVideoManager();
        // Records each callback by name so the test can check both order and count.
        video.setRewardCallback(new RewardAdCallback() {
            public void onUserEarnedReward(RewardItem rewardItem) {
                calls.add("reward");
            }

            public void onAdLoaded() {
                calls.add("loaded");
            }

            public void onAdClosed() {
                calls.add("closed");
            }

            public void onAdFailed() {
                calls.add("failed");
            }
        });
        AdFills.queueFill(main.getString(R.string.admod_ad_rewarded_video_unit_id));
        video.loadAd();
        AppTestSupport.waitFor(video::isAdLoaded, 5);
        // Before showAd, only the load callback has fired.
        assertEquals(Arrays.asList("loaded"), calls);
        video.showAd(main);
        AppTestSupport.waitFor(() -> calls.contains("closed"), 5);
        // Only the first three calls are compared, so whatever follows the close does not affect
        // the test.
        assertEquals(Arrays.asList("loaded", "reward", "closed"), calls.subList(0, 3));
    }

    @Test
    public void withoutInterstitialSupportAdRequestsAskForPgContent() {
        // With supportInter off, the AdMob extras carry max_ad_content_rating "PG"; with it on,
        // the extras bundle is empty.
        AppPreferences.getInstance().setBoolean("supportInter", false);
        assertEquals("PG", AdManager.INSTANCE.createAdRequest().getNetworkExtrasBundle(AdMobAdapter.class).getString("max_ad_content_rating"));
        AppPreferences.getInstance().setBoolean("supportInter", true);
        assertTrue(AdManager.INSTANCE.createAdRequest().getNetworkExtrasBundle(AdMobAdapter.class).isEmpty());
    }

    @Test
    public void aNativeAdWithoutMediaContentStillFillsItsView() {
        NativeAdView adView = (NativeAdView) LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.native_ad_unified, null);
        // A native ad whose media content is null, to exercise the no-media branch of
        // populateAdView.
        NativeAd withoutMedia = new NativeAd(null) {
            @Override
            public MediaContent getMediaContent() {
                return null;
            }
        };
        AdManager.INSTANCE.populateAdView(withoutMedia, adView);
        // With no media content, the media view is given a minimum height of 100.
        assertEquals(100, adView.getMediaView().getMinimumHeight());
    }

    @Test
    public void aFilledRewardedVideoFromTheInviteDialogOpensTheDetailsSetChoices() {
        MainActivity main = AppTestSupport.startApp();
        ListRingFragment list = AppTestSupport.openCategory(main, "Baby Laughs");
        DetailRingtoneFragment detail = AppTestSupport.openDetail(main, AppTestSupport.ringtoneRows(list).get(0));
        // The set choices stay hidden until a reward is earned.
        assertEquals(View.GONE, detail.mBinding.cardViewSetting.getVisibility());
        detail.mBinding.textSetOnline.performClick();
        // The invite dialog lives in the detail fragment's parent manager; waiting for its view
        // ensures btn_yes exists before the click.
        Fragment dialog = AppTestSupport.waitFor(() -> detail.getParentFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RewardedInviteDialog && f.getView() != null).findFirst().orElse(null), 10);

        // The fill is queued only now, so the rewarded load started by the yes button is the one
        // that receives it.
        AdFills.queueFill(main.getString(R.string.admod_ad_rewarded_video_unit_id));
        dialog.requireView().findViewById(R.id.btn_yes).performClick();
        AppTestSupport.waitFor(() -> detail.mBinding.cardViewSetting.getVisibility() == View.VISIBLE, 10);
        assertFalse(dialog.isAdded());
    }

    @Test
    public void aNativeAdRowWithNoFillLeavesTheListWithoutIt() {
        MainActivity main = AppTestSupport.startApp();
        ListRingFragment list = AppTestSupport.openCategory(main, "Funny Voices");
        RecyclerView rows = list.mBinding.reListRingtone;
        RingtoneListAdapter.NativeAdViewHolder adRow = AppTestSupport.waitFor(() -> {
            // Scrolling on each poll makes the list lay out and bind position 3, which holds the
            // native ad row here; until then the lookup returns null.
            rows.scrollToPosition(3);
            return (RingtoneListAdapter.NativeAdViewHolder) rows.findViewHolderForAdapterPosition(3);
        }, 10);
        // With no fill, the row hides its placeholder and collapses to zero height.
        AppTestSupport.waitFor(() -> adRow.getNativeBinding().adPlaceholder.getVisibility() == View.GONE && adRow.itemView.getHeight() == 0, 10);
        main.onBackPressed(); // the list's rows no longer hear the app-open ad
        AppTestSupport.waitFor(() -> !EventBus.getDefault().isRegistered(adRow), 5);
    }
}
