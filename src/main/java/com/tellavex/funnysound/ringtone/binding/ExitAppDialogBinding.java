/*
 * Data-binding class for the exit-app dialog layout. It hands the binding component, root view and
 * local field count to ViewDataBinding and keeps the dialog's views as public final fields for
 * callers. The native ad area is included as its own NativeAdBaseBinding, and the more-apps list
 * is a RecyclerView.
 */
package com.tellavex.funnysound.ringtone.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ExitAppDialogBinding extends ViewDataBinding {
  public final TextView btnNo;

  public final TextView btnYes;

  public final ConstraintLayout containerRoot;

  public final LinearLayout rootLayout;

  public final View divider1;

  public final View divider2;

  /**
   * This is the binding of the included native ad layout, not a view.
   */
  public final NativeAdBaseBinding nativeAdLayout;

  public final RecyclerView recycleMoreApp;

  public final TextView tvNoteMoreApp;

  protected ExitAppDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnNo, TextView btnYes, ConstraintLayout containerRoot,
      LinearLayout rootLayout, View divider1, View divider2, NativeAdBaseBinding nativeAdLayout,
      RecyclerView recycleMoreApp, TextView tvNoteMoreApp, TextView tvShowNote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.containerRoot = containerRoot;
    this.rootLayout = rootLayout;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.nativeAdLayout = nativeAdLayout;
    this.recycleMoreApp = recycleMoreApp;
    this.tvNoteMoreApp = tvNoteMoreApp;
  }
}
