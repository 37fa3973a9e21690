/*
 * Exposes the loading screen's progress bar; the guidelines and title text reach the constructor,
 * but only the progress bar is stored as a field.
 */
package com.tellavex.funnysound.ringtone.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class LoadingBinding extends ViewDataBinding {
  public final ProgressBar progressBar;

  protected LoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline1, Guideline guideline2, Guideline guideline3, ProgressBar progressBar,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
  }
}
