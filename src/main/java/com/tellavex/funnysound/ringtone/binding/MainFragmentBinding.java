package com.tellavex.funnysound.ringtone.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MainFragmentBinding extends ViewDataBinding {
  public final TextView titleText;

  public final TextView subtitleText;

  public final ConstraintLayout contentLayout;

  public final LinearLayout bottomBar;

  public final View divider1;

  public final View divider2;

  public final ButtonRatingBaseBinding emptyState;

  public final RecyclerView ringtoneList;

  public final TextView statusText;

  protected MainFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, ConstraintLayout contentLayout,
      LinearLayout bottomBar, View divider1, View divider2, ButtonRatingBaseBinding emptyState,
      RecyclerView ringtoneList, TextView statusText, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.contentLayout = contentLayout;
    this.bottomBar = bottomBar;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.emptyState = emptyState;
    this.ringtoneList = ringtoneList;
    this.statusText = statusText;
  }
}
