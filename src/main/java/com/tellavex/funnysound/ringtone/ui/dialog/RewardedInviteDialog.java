package com.tellavex.funnysound.ringtone.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.tellavex.funnysound.ringtone.R;
import com.tellavex.funnysound.ringtone.ads.AdManager;
import com.tellavex.funnysound.ringtone.binding.InviteDialogBaseBinding;

/** Offers a rewarded video; yes shows it through the rewarded-ad manager. */
public final class RewardedInviteDialog extends DialogFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        InviteDialogBaseBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_invite_rewarded, container, false);
        binding.btnYes.setOnClickListener(v -> {
            AdManager.INSTANCE.getBannerAdHelper().showAd(requireActivity());
            dismiss();
        });
        binding.btnNo.setOnClickListener(v -> dismiss());
        return binding.getRoot();
    }
}
