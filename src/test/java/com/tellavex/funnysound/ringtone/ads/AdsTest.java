package com.tellavex.funnysound.ringtone.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.android.gms.ads.AdFills;
import com.tellavex.funnysound.ringtone.AppTestSupport;
import com.tellavex.funnysound.ringtone.BackendTestBase;
import com.tellavex.funnysound.ringtone.R;
import com.tellavex.funnysound.ringtone.event.InterstitialFinishedEvent;
import com.tellavex.funnysound.ringtone.ui.activity.main.MainActivity;
import com.tellavex.funnysound.ringtone.ui.dialog.RewardedInviteDialog;
import com.tellavex.funnysound.ringtone.ui.fragment.detailringtone.DetailRingtoneFragment;
import com.tellavex.funnysound.ringtone.ui.fragment.home.listring.ListRingFragment;
import com.tellavex.funnysound.ringtone.ui.fragment.home.listring.RingtoneListAdapter;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;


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
    public static class InterstitialEvents {
        int count;

        @Subscribe
        public void onInterstitialFinished(InterstitialFinishedEvent event) {
            count++;
        }
    }

    private final InterstitialEvents interstitialEvents = new InterstitialEvents();

    @Before
    public void listen() {
        EventBus.getDefault().register(interstitialEvents);
    }

    @After
    public void stopListening() {
        EventBus.getDefault().unregister(interstitialEvents);
    }

    @Test
    public void withNoFillTheInterstitialOfTheMainScreenPostsItsEventAndTheAppGoesOn() {
        MainActivity main = AppTestSupport.startApp();
        AppTestSupport.waitFor(() -> interstitialEvents.count > 0, 10);
        assertFalse(AppTestSupport.homeCategories(main).isEmpty());
        // Nothing was shown, so nothing holds the next one back
        assertTrue(AdManager.INSTANCE.getInterstitialAdHelper(main).showAd(false));
    }

    @Test
    public void aFilledInterstitialShowsThenDismissesAndPostsTheEventAndTheNextWaitsForTheCooldown() {
        AdFills.queueFill(RuntimeEnvironment.getApplication().getString(R.string.admod_ad_inter_id));
        MainActivity main = AppTestSupport.startApp();
        AppTestSupport.waitFor(() -> interstitialEvents.count > 0, 10);
        int shown = interstitialEvents.count;
        assertFalse(AdManager.INSTANCE.getInterstitialAdHelper(main).showAd(false));
        assertEquals(shown + 1, interstitialEvents.count);
    }

    @Test
    public void aFilledRewardedVideoFromTheInviteDialogOpensTheDetailsSetChoices() {
        MainActivity main = AppTestSupport.startApp();
        ListRingFragment list = AppTestSupport.openCategory(main, "Baby Laughs");
        DetailRingtoneFragment detail = AppTestSupport.openDetail(main, AppTestSupport.ringtoneRows(list).get(0));
        assertEquals(View.GONE, detail.mBinding.cardViewSetting.getVisibility());
        detail.mBinding.textSetOnline.performClick();
        Fragment dialog = AppTestSupport.waitFor(() -> detail.getParentFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RewardedInviteDialog && f.getView() != null).findFirst().orElse(null), 10);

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
            rows.scrollToPosition(3);
            return (RingtoneListAdapter.NativeAdViewHolder) rows.findViewHolderForAdapterPosition(3);
        }, 10);
        AppTestSupport.waitFor(() -> adRow.getNativeBinding().adPlaceholder.getVisibility() == View.GONE && adRow.itemView.getHeight() == 0, 10);
    }
}
