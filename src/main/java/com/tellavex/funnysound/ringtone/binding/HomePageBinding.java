/*
 * Holds the home screen's RecyclerView, which is fixed at construction, plus an adapter and a view
 * model that subclasses store through the two abstract setters.
 */
package com.tellavex.funnysound.ringtone.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tellavex.funnysound.ringtone.ui.fragment.home.homepage.FunnyRingAdapter;
import com.tellavex.funnysound.ringtone.ui.fragment.home.homepage.HomeViewModel;

public abstract class HomePageBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  /**
   * Assigned through setHandler and null until then.
   */
  protected FunnyRingAdapter mHandler;

  protected HomeViewModel mViewModel;

  protected HomePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setHandler(FunnyRingAdapter handler);

  public abstract void setViewModel(HomeViewModel viewModel);
}
