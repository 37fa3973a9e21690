package com.tellavex.funnysound.ringtone.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.google.android.gms.ads.rewarded.RewardItem;
import com.tellavex.funnysound.ringtone.R;
import com.tellavex.funnysound.ringtone.ads.AdManager;
import com.tellavex.funnysound.ringtone.ads.RewardAdCallback;
import com.tellavex.funnysound.ringtone.ads.RewardedVideoManager;
import com.tellavex.funnysound.ringtone.binding.RewardedInviteDialogBinding;
import com.tellavex.funnysound.ringtone.ui.fragment.detailringtone.DetailRingtoneView;

/** Offers a rewarded video; yes shows it (once it has loaded), and the reward opens the detail's set-as choices. */
public final class RewardedInviteDialog extends DialogFragment implements RewardAdCallback {
    private RewardedVideoManager rewardedVideo;
    private DetailRingtoneView detail;
    private boolean asked;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RewardedInviteDialogBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_invite_rewarded, container, false);
        // The detail page must be the primary navigation fragment. Any other fragment fails this
        // cast, and a missing one fails later in onUserEarnedReward.
        detail = (DetailRingtoneView) getParentFragmentManager().getPrimaryNavigationFragment();
        rewardedVideo = AdManager.INSTANCE.getRewardedVideoManager();
        // The rewarded-video manager is shared, so this dialog takes over its callback.
        // onDestroyView clears it so a closed dialog gets no more events.
        rewardedVideo.setRewardCallback(this);
        binding.btnYes.setOnClickListener(v -> {
            // asked is set before the direct call so that this call, and any later load event,
            // goes on to show the video.
            asked = true;
            onAdLoaded();
        });
        binding.btnNo.setOnClickListener(v -> dismiss());
        return binding.getRoot();
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        detail.showSetRingtoneStart();
    }

    // Called when a video has loaded: once yes was tapped, and while the dialog is open, it is shown (else it loads now)
    @Override
    public void onAdLoaded() {
        // The manager may call back after the dialog has left its activity. requireActivity would
        // throw then.
        if (asked && isAdded()) rewardedVideo.showAd(requireActivity());
    }

    // The video was watched and closed
    @Override
    public void onAdClosed() {
        // dismiss needs the fragment's manager, which a fragment that is not added has lost.
        if (isAdded()) dismiss();
    }

    @Override
    public void onAdFailed() {
        // A failed video closes the dialog with no reward.
        if (isAdded()) dismiss();
    }

    @Override
    public void onDestroyView() {
        rewardedVideo.setRewardCallback(null);
        super.onDestroyView();
    }
}
