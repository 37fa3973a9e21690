/*
 * Exposes the binding of an included ad container and the information TextView; a subclass
 * supplies both after mapping the layout.
 */
package com.tellavex.funnysound.ringtone.binding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class InfoLayoutBinding extends ViewDataBinding {
  /**
   * A nested binding whose updates the subclass must drive, as PolicyFragmentBinding does.
   */
  public final AdContainerBinding includedLayout;

  public final TextView textInfo;

  protected InfoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdContainerBinding includedLayout, ScrollView scrollView, TextView textInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedLayout = includedLayout;
    this.textInfo = textInfo;
  }
}
