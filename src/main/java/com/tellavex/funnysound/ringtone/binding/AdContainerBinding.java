/*
 * Declares the typed view handles for an ad container layout: a subclass fills the five final
 * fields once in its constructor, and callers reach the ad view and the layouts around it through
 * these fields instead of looking views up by id.
 */
package com.tellavex.funnysound.ringtone.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.admanager.AdManagerAdView;

public abstract class AdContainerBinding extends ViewDataBinding {
    @NonNull
    public final AdManagerAdView adView;

    @NonNull
    public final LinearLayout adContainer;

    @NonNull
    public final RelativeLayout adaptiveLayout;

    @NonNull
    public final RelativeLayout adRootLayout;

    @NonNull
    public final RelativeLayout gmsAdsLayout;

    /**
     * Parameters arrive in a fixed order from the subclass and are stored under different field
     * names, so reordering them here would put the wrong layout in a field.
     */
    protected AdContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AdManagerAdView adDetail
            , LinearLayout adViewContainer
            , RelativeLayout adaptiveAdViewBanner
            , RelativeLayout adRoot
            , RelativeLayout layoutGmsAds
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adDetail;
        this.adContainer = adViewContainer;
        this.adaptiveLayout = adaptiveAdViewBanner;
        this.adRootLayout = adRoot;
        this.gmsAdsLayout = layoutGmsAds;
    }
}
