/*
 * Holds direct references to the views of the ringtone detail screen, so callers can reach them
 * without lookups, plus the presenter that click handling reads. A subclass resolves every view
 * from the inflated layout and passes them in a fixed parameter order to the single constructor.
 * The constructor stores a subset of those views as public final fields, which stay fixed for the
 * life of the binding. The presenter is protected and is set by the subclass, so it can change
 * after construction.
 */
package com.tellavex.funnysound.ringtone.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.tellavex.funnysound.ringtone.ui.custom.EqualizerView;
import com.tellavex.funnysound.ringtone.ui.fragment.detailringtone.DetailRingtonePresenter;

public abstract class DetailRingtoneBinding extends ViewDataBinding {
  public final FrameLayout adPlaceDetail;

  public final TextView textTypeAlarm;

  public final TextView textTypeRingtone;

  public final TextView textTypeContact;

  public final TextView textTypeNotification;

  public final CardView cardViewSetting;

  /**
   * Presenter whose methods the subclass's click listeners call. It may be null until it is set,
   * so any reader must check it before use.
   */
  protected DetailRingtonePresenter mPresenter;

  public final EqualizerView equalizerView;

  public final ImageView iconPlay;

  public final ImageView iconFavorite;

  public final ImageView iconFavoriteDetail;

  public final ImageView iconDownload;

  public final ImageView iconPrevious;

  public final ImageView iconRepeat;

  public final ImageView iconShuffle;

  public final ImageView imageRingtone;

  public final RelativeLayout layoutToastNeedDownload;

  public final ProgressBar progressLoading;

  public final TextView textDownload;

  public final TextView textDelete;

  public final TextView txtCurrentTime;

  public final TextView txtMaxTime;

  public final TextView textSetOnline;

  public final View viewBgHide;

  public final ViewFlipper viewFlipper;

  /**
   * The argument order must match the subclass's super call exactly. Many parameters share a type
   * (TextView, ImageView, RelativeLayout), so a reordering would swap views silently instead of
   * failing to compile. Containers, guidelines and some text views are accepted so the call
   * mirrors the whole layout, but only the views assigned below get fields.
   */
  protected DetailRingtoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adPlaceDetail, TextView textTypeAlarm, TextView textTypeRingtone, TextView textTypeContact,
      TextView textTypeNotification, CardView cardViewSetting, ConstraintLayout containerDetail,
      RelativeLayout containerEqualizer, RelativeLayout containerTime, EqualizerView equalizerView,
      Guideline guideline1, Guideline guideline2, Guideline guideline3, ImageView iconPlay,
      ImageView iconFavorite, ImageView iconFavoriteDetail, ImageView iconDownload, ImageView iconPrevious,
      ImageView iconRepeat, ImageView iconShuffle, ImageView imgRingtone,
      RelativeLayout layoutIconDownload, RelativeLayout layoutIconFavoriteDetail,
      RelativeLayout layoutNativeAds, LinearLayout layoutSettingDefault,
      RelativeLayout layoutToastNeedDownload, ProgressBar progressLoadingRingtone,
      TextView textDelete, TextView textDownload, TextView textFavorite, TextView textSetting,
      TextView txtCurrentTime, TextView txtMaxTime, TextView txtSetOnline, View viewBgHideDetail,
      ViewFlipper viewFlipper) {
    // super runs first. It ties the binding to the root view and reserves _localFieldCount
    // observable slots before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.adPlaceDetail = adPlaceDetail;
    this.textTypeAlarm = textTypeAlarm;
    this.textTypeRingtone = textTypeRingtone;
    this.textTypeContact = textTypeContact;
    this.textTypeNotification = textTypeNotification;
    this.cardViewSetting = cardViewSetting;
    this.equalizerView = equalizerView;
    this.iconPlay = iconPlay;
    this.iconFavorite = iconFavorite;
    this.iconFavoriteDetail = iconFavoriteDetail;
    this.iconDownload = iconDownload;
    this.iconPrevious = iconPrevious;
    this.iconRepeat = iconRepeat;
    this.iconShuffle = iconShuffle;
    // Four views are stored under names that differ from their parameters: imgRingtone,
    // progressLoadingRingtone, txtSetOnline and viewBgHideDetail. Searching by the layout's ID
    // name will not find these fields.
    this.imageRingtone = imgRingtone;
    this.layoutToastNeedDownload = layoutToastNeedDownload;
    this.progressLoading = progressLoadingRingtone;
    this.textDelete = textDelete;
    this.textDownload = textDownload;
    this.txtCurrentTime = txtCurrentTime;
    this.txtMaxTime = txtMaxTime;
    this.textSetOnline = txtSetOnline;
    this.viewBgHide = viewBgHideDetail;
    this.viewFlipper = viewFlipper;
  }
}
