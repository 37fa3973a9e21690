/*
 * Maps a layout resource id to the generated binding class for that layout, so data binding can
 * bind each of this module's 26 layouts. getDataBinder first turns the resource id into a local
 * index through the static layoutIdMap. It then compares the root view's tag with the expected
 * "layout/<name>_0" string before it builds the binding. An unknown layout gives null, a missing
 * tag throws RuntimeException, and a wrong tag throws IllegalArgumentException.
 * collectDependencies adds the library's base-adapter mapper, and convertBrIdToString turns the
 * seven local BR ids into names.
 */
package com.tellavex.funnysound.ringtone;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellavex.funnysound.ringtone.binding.DetailRingtoneBindingImpl;
import com.tellavex.funnysound.ringtone.binding.HomeListBinding;
import com.tellavex.funnysound.ringtone.binding.SoundPagerFragmentBinding;
import com.tellavex.funnysound.ringtone.binding.AdPlaceholderBinding;
import com.tellavex.funnysound.ringtone.binding.PolicyFragmentBinding;
import com.tellavex.funnysound.ringtone.binding.ConfirmDialogBinding;
import com.tellavex.funnysound.ringtone.binding.FunnyRingRowItemBinding;
import com.tellavex.funnysound.ringtone.binding.ExitAppDialogBindingImpl;
import com.tellavex.funnysound.ringtone.binding.FakeCallSmsAlarmBindingImpl;
import com.tellavex.funnysound.ringtone.binding.FunnySoundRowRingtoneBindingImpl;
import com.tellavex.funnysound.ringtone.binding.FeedbackDialogBindingImpl;
import com.tellavex.funnysound.ringtone.binding.AdContainerBindingImpl;
import com.tellavex.funnysound.ringtone.binding.InviteDialogBindingImpl;
import com.tellavex.funnysound.ringtone.binding.SwitchBindingImpl;
import com.tellavex.funnysound.ringtone.binding.RateButtonsBinding;
import com.tellavex.funnysound.ringtone.binding.MoreAppRowBinding;
import com.tellavex.funnysound.ringtone.binding.RewardedInviteDialogBindingImpl;
import com.tellavex.funnysound.ringtone.binding.MoreAppRowListBindingImpl;
import com.tellavex.funnysound.ringtone.binding.RateDialogBinding;
import com.tellavex.funnysound.ringtone.binding.MoreAppMenuBindingImpl;
import com.tellavex.funnysound.ringtone.binding.GiftDialogBinding;
import com.tellavex.funnysound.ringtone.binding.NativeAdBinding;
import com.tellavex.funnysound.ringtone.binding.SelectedFeedbackBinding;
import com.tellavex.funnysound.ringtone.binding.RingtoneItemBinding;
import com.tellavex.funnysound.ringtone.binding.MainActivityBindingImpl;
import com.tellavex.funnysound.ringtone.binding.SplashActivityBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps a layout resource id to a local index from 1 to 26; the capacity of 26 matches the
   * entries put below, so the array never grows. SparseIntArray.get returns 0 for an absent key,
   * which is why index 0 is never used and getDataBinder reads 0 as "not one of these layouts".
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(26);

  static {
    // The indexes follow the alphabetical order of the resource names, and each one selects the
    // matching case in getDataBinder. A layout added or removed here must be changed in the switch
    // too, or its index will build the wrong binding or none.
    layoutIdMap.put(R.layout.activity_main, 1);
    layoutIdMap.put(R.layout.activity_splash, 2);
    layoutIdMap.put(R.layout.ad_row_item, 3);
    layoutIdMap.put(R.layout.dialog_base_confirm, 4);
    layoutIdMap.put(R.layout.dialog_exit_app, 5);
    layoutIdMap.put(R.layout.dialog_fake_setting_success, 6);
    layoutIdMap.put(R.layout.dialog_invite_feedback_app, 7);
    layoutIdMap.put(R.layout.dialog_invite_rate_app, 8);
    layoutIdMap.put(R.layout.dialog_invite_rate_store, 9);
    layoutIdMap.put(R.layout.dialog_invite_rewarded, 10);
    layoutIdMap.put(R.layout.dialog_rate_app, 11);
    layoutIdMap.put(R.layout.dialog_watch_ads, 12);
    layoutIdMap.put(R.layout.feedback_row, 13);
    layoutIdMap.put(R.layout.fragment_detail_ringtone, 14);
    layoutIdMap.put(R.layout.fragment_home, 15);
    layoutIdMap.put(R.layout.fragment_home_list, 16);
    layoutIdMap.put(R.layout.fragment_policy, 17);
    layoutIdMap.put(R.layout.funny_sound_row, 18);
    layoutIdMap.put(R.layout.funny_sound_row_list_ringtone, 19);
    layoutIdMap.put(R.layout.layout_ads, 20);
    layoutIdMap.put(R.layout.layout_item_menu, 21);
    layoutIdMap.put(R.layout.more_app_row_dialog_exit, 22);
    layoutIdMap.put(R.layout.moreapp_row_list_ringtone, 23);
    layoutIdMap.put(R.layout.moreapp_row_menu, 24);
    layoutIdMap.put(R.layout.native_ad_dialog_exit, 25);
    layoutIdMap.put(R.layout.ringtone_row, 26);
  }

  /**
   * Returns a new one-element list that holds the data-binding library's base-adapter mapper, so
   * layouts and BR ids that this mapper cannot resolve can be looked up there as well.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves the binding for a single inflated root view. Example: R.layout.dialog_exit_app maps
   * to 5, so a root tagged "layout/dialog_exit_app_0" yields an ExitAppDialogBindingImpl. Any
   * other tag on that view throws IllegalArgumentException that names the tag it received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = layoutIdMap.get(layoutId);
    // A result of 0 means the id is not in layoutIdMap; the method then skips the tag check and
    // returns null.
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts. A null tag on a known layout is treated as an
      // error and throws, not as an unknown layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the single "_0" tag for its layout. The class built is fixed by
      // this switch, not by the layout name: for example, case 15 (fragment_home) builds
      // HomeListBinding and case 16 (fragment_home_list) builds SoundPagerFragmentBinding.
      switch(localizedLayoutId) {
        case  1: {
          // The tag is compared by String equality, so a tag that is not a String, or that differs
          // in any character, reaches the throw below.
          if ("layout/activity_main_0".equals(tag)) {
            return new MainActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new SplashActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/ad_row_item_0".equals(tag)) {
            return new AdPlaceholderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ad_row_item is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/dialog_base_confirm_0".equals(tag)) {
            return new ConfirmDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_base_confirm is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/dialog_exit_app_0".equals(tag)) {
            return new ExitAppDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_exit_app is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/dialog_fake_setting_success_0".equals(tag)) {
            return new FakeCallSmsAlarmBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fake_setting_success is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/dialog_invite_feedback_app_0".equals(tag)) {
            return new FeedbackDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_invite_feedback_app is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/dialog_invite_rate_app_0".equals(tag)) {
            return new InviteDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_invite_rate_app is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/dialog_invite_rate_store_0".equals(tag)) {
            return new RateButtonsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_invite_rate_store is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/dialog_invite_rewarded_0".equals(tag)) {
            return new RewardedInviteDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_invite_rewarded is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/dialog_rate_app_0".equals(tag)) {
            return new RateDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rate_app is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/dialog_watch_ads_0".equals(tag)) {
            return new GiftDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_watch_ads is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/feedback_row_0".equals(tag)) {
            return new SelectedFeedbackBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for feedback_row is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/fragment_detail_ringtone_0".equals(tag)) {
            return new DetailRingtoneBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail_ringtone is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new HomeListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/fragment_home_list_0".equals(tag)) {
            return new SoundPagerFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_list is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/fragment_policy_0".equals(tag)) {
            return new PolicyFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_policy is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/funny_sound_row_0".equals(tag)) {
            return new FunnyRingRowItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for funny_sound_row is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/funny_sound_row_list_ringtone_0".equals(tag)) {
            return new FunnySoundRowRingtoneBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for funny_sound_row_list_ringtone is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/layout_ads_0".equals(tag)) {
            return new AdContainerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_ads is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/layout_item_menu_0".equals(tag)) {
            return new SwitchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_menu is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/more_app_row_dialog_exit_0".equals(tag)) {
            return new MoreAppRowBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for more_app_row_dialog_exit is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/moreapp_row_list_ringtone_0".equals(tag)) {
            return new MoreAppRowListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for moreapp_row_list_ringtone is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/moreapp_row_menu_0".equals(tag)) {
            return new MoreAppMenuBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for moreapp_row_menu is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/native_ad_dialog_exit_0".equals(tag)) {
            return new NativeAdBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for native_ad_dialog_exit is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/ringtone_row_0".equals(tag)) {
            return new RingtoneItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ringtone_row is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is absent from layoutIdMap, because every case from 1 to 26
    // either returns or throws.
    return null;
  }

  /**
   * Multi-root variant. Null or empty input returns null; for a known layout, a missing tag on the
   * first view throws. Every other path ends in null, so no binding is ever built here from
   * several roots.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Returns 0 for any tag, so this mapper never resolves a tag string back to a layout id.
   */
  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  // BR ids: 0 _all, 1 appItem, 2 handler, 3 info, 4 listener, 5 ringtone, 6 viewModel
  @Override
  public String convertBrIdToString(int localId) {
    // The array position is the BR id. Example: 3 returns "info", while -1 or 7 falls outside 0–6
    // and returns null.
    String[] names = {"_all", "appItem", "handler", "info", "listener", "ringtone", "viewModel"};
    return localId >= 0 && localId < names.length ? names[localId] : null;
  }
}

