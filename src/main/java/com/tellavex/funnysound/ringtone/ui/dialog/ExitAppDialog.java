/*
 * Dialog shown before the app closes: a four-column grid of more apps, a yes button that finishes
 * the activity, a no button that dismisses, and a native ad loaded in the background. The loaded
 * ad is kept in a field so onDestroyView can destroy it. The ad view appears only when the
 * loader's callback fills it.
 */
package com.tellavex.funnysound.ringtone.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.tellavex.funnysound.ringtone.R;
import com.tellavex.funnysound.ringtone.ads.AdManager;
import com.tellavex.funnysound.ringtone.binding.ExitAppDialogBinding;
import com.tellavex.funnysound.ringtone.ui.activity.main.moreapps.MoreAppsAdapter;

/** Asks before the app closes: the more apps (a tap opens one and closes the app), a native ad, yes quits, no stays. */
public final class ExitAppDialog extends DialogFragment {
    private NativeAd nativeAd;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ExitAppDialogBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_exit_app, container, false);
        MoreAppsAdapter moreAppsAdapter = new MoreAppsAdapter(0);
        binding.recycleMoreApp.setLayoutManager(new GridLayoutManager(getContext(), 4));
        binding.recycleMoreApp.setAdapter(moreAppsAdapter);
        // reloadApps runs each time the view is created, on a fresh adapter.
        moreAppsAdapter.reloadApps();
        binding.btnYes.setOnClickListener(v -> requireActivity().finish());
        binding.btnNo.setOnClickListener(v -> dismiss());

        // The ad view stays hidden until an ad fills it
        NativeAdView adView = (NativeAdView) binding.nativeAdLayout.getRoot();
        AdLoader.Builder builder = new AdLoader.Builder(requireContext(), getString(R.string.admod_ad_native_id));
        // Runs once an ad has loaded; keeping the ad in nativeAd lets onDestroyView release it.
        builder.forNativeAd(nativeAd -> {
            this.nativeAd = nativeAd;
            AdManager.INSTANCE.populateAdView(nativeAd, adView);
            adView.setVisibility(View.VISIBLE);
        }).withNativeAdOptions(AdManager.INSTANCE.createNativeAdOptions());
        builder.build().loadAd(AdManager.INSTANCE.createAdRequest());
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Only a loaded ad needs releasing; if none arrived, the field is null.
        if (nativeAd != null) nativeAd.destroy();
        super.onDestroyView();
    }
}
