/*
 * Holds the eight TextViews of the confirm dialog as public final fields so callers reach them
 * directly; a subclass locates the views and passes them in.
 */
package com.tellavex.funnysound.ringtone.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ConfirmDialogBindingBase extends ViewDataBinding {
  public final TextView btnNo;

  public final TextView btnYes;

  public final TextView description1;

  public final TextView description2;

  public final TextView title1;

  public final TextView title2;

  public final TextView txtFirstMessage;

  public final TextView txtSecondMessage;

  protected ConfirmDialogBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnNo, TextView btnYes, TextView description1, TextView description2,
      TextView title1, TextView title2, TextView txtFirstMessage, TextView txtSecondMessage) {
    // Each field is assigned once here from the subclass's mapped views and cannot be reassigned
    // later.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.description1 = description1;
    this.description2 = description2;
    this.title1 = title1;
    this.title2 = title2;
    this.txtFirstMessage = txtFirstMessage;
    this.txtSecondMessage = txtSecondMessage;
  }
}
