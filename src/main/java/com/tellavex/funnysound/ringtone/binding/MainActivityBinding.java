/*
 * Holds references to the main screen's app bar, toolbar, drawer and more-apps list, plus two
 * nested bindings for included layouts. A subclass resolves the views and passes them to the
 * constructor in a fixed order, and the constructor stores a subset as public final fields.
 * Setting the presenter is left to the subclass.
 */
package com.tellavex.funnysound.ringtone.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.tellavex.funnysound.ringtone.ui.activity.main.MainPresenter;

public abstract class MainActivityBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final DrawerLayout drawerMenu;

  public final ImageView iconBack;

  public final ImageView iconMenu;

  /**
   * This is the binding of the included ad layout, not a plain view. The subclass registers it,
   * together with layoutItemMenu, as a contained binding.
   */
  public final AdContainerBinding layoutAds;

  public final SwitchBinding layoutItemMenu;

  public final LinearLayout moreAppContainer;

  public final RecyclerView rvMoreApp;

  public final TextView titleTop;

  public final Toolbar toolbar;

  /**
   * The parameter order must match the subclass's super call. contactEmail, myNavHostFragment,
   * navigationView, titleContactEmail and titleMoreApp are accepted but get no field.
   */
  protected MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, TextView contactEmail, DrawerLayout drawerMenu, ImageView iconBack,
      ImageView iconMenu, AdContainerBinding layoutAds, SwitchBinding layoutItemMenu,
      LinearLayout moreAppContainer, FragmentContainerView myNavHostFragment,
      NavigationView navigationView, RecyclerView rvMoreApp, TextView titleContactEmail,
      TextView titleMoreApp, TextView titleTop, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.drawerMenu = drawerMenu;
    this.iconBack = iconBack;
    this.iconMenu = iconMenu;
    this.layoutAds = layoutAds;
    this.layoutItemMenu = layoutItemMenu;
    this.moreAppContainer = moreAppContainer;
    this.rvMoreApp = rvMoreApp;
    this.titleTop = titleTop;
    this.toolbar = toolbar;
  }

  public abstract void setPresenter(MainPresenter presenter);
}
