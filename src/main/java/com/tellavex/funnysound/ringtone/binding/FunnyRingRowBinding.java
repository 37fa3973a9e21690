/*
 * Exposes the avatar image, card and name views of the funny_sound_row layout, plus the
 * FunnyRingInfo whose name and image URL a subclass binds into them; inflate returns the binding
 * for that layout.
 */
package com.tellavex.funnysound.ringtone.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tellavex.funnysound.ringtone.R;
import com.tellavex.funnysound.ringtone.data.model.api.FunnyRingInfo;

public abstract class FunnyRingRowBinding extends ViewDataBinding {
  public final ImageView avatarImage;

  public final CardView cardView;

  public final TextView name;

  protected FunnyRingRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, ImageView avatarImage, CardView cardView, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.cardView = cardView;
    this.name = name;
  }

  /**
   * Holds the last value passed to setRingInfo; subclasses read it when rebinding, and it may be
   * null.
   */
  protected FunnyRingInfo mRingInfo;

  public abstract void setRingInfo(FunnyRingInfo ringInfo);

  public static FunnyRingRowBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FunnyRingRowBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The deprecated overload lets a caller pass its own binding component in place of the default
    // one; the result is cast to this type.
    return (FunnyRingRowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.funny_sound_row, root, attachToRoot, component);
  }
}
