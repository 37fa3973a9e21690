/*
 * Inflates the ad_row_item layout through the data binding library and exposes its ad FrameLayout
 * as adPlaceholder; subclasses supply that view from their own mapping of the layout.
 */
package com.tellavex.funnysound.ringtone.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tellavex.funnysound.ringtone.R;

public abstract class AdRowItemBinding extends ViewDataBinding {
  public final FrameLayout adPlaceholder;

  protected AdRowItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adPlaceholder = adContainer;
  }

  public static AdRowItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, so any binding adapters registered through it
    // apply; the overload casts the result to this type.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdRowItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (AdRowItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ad_row_item, root, attachToRoot, component);
  }
}
