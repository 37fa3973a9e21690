/*
 * Holds the sound pager screen's views as public final fields: a custom-duration pager, its dot
 * indicator, two images, a loading view and a ringtone list. A subclass maps them and passes them
 * in.
 */
package com.tellavex.funnysound.ringtone.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tellavex.funnysound.ringtone.ui.custom.ViewPagerCustomDuration;
import com.tellavex.funnysound.ringtone.ui.custom.dot.DotsIndicator;
import com.tellavex.funnysound.ringtone.ui.custom.loading.LoadingView;

public abstract class ViewPagerLayoutBinding extends ViewDataBinding {
  public final DotsIndicator dotIndicatorFunny;

  public final ImageView imgBgFavorite;

  public final ImageView imgJumpTop;

  public final LoadingView progressBarLoading;

  public final RecyclerView reListRingtone;

  public final ViewPagerCustomDuration viewpaperSound;

  protected ViewPagerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout containerTop, DotsIndicator dotIndicatorFunny, ImageView imgBgFavorite,
      ImageView imgJumpTop, LoadingView progressBarLoading, RecyclerView reListRingtone,
      ViewPagerCustomDuration viewpaperSound) {
    // Each field is set once from the subclass's mapped views and cannot change afterward.
    super(_bindingComponent, _root, _localFieldCount);
    this.dotIndicatorFunny = dotIndicatorFunny;
    this.imgBgFavorite = imgBgFavorite;
    this.imgJumpTop = imgJumpTop;
    this.progressBarLoading = progressBarLoading;
    this.reListRingtone = reListRingtone;
    this.viewpaperSound = viewpaperSound;
  }
}
