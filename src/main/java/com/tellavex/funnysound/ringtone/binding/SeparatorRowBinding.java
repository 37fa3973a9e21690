/*
 * Inflates or wraps a separator row whose root is a RelativeLayout and requires a title_separator
 * TextView inside it. inflate delegates to bind, which returns the wrapper or throws naming the
 * missing ID.
 */
package com.tellavex.funnysound.ringtone.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tellavex.funnysound.ringtone.R;

public final class SeparatorRowBinding {
  private final RelativeLayout rootView;

  private SeparatorRowBinding(RelativeLayout rootView, TextView titleSeparator) {
    this.rootView = rootView;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static SeparatorRowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The row is inflated without attaching so that bind runs on the row itself. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.separator_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SeparatorRowBinding bind(View rootView) {
    int id;
    // Breaking out of the labeled block reaches the throw below, while a found view returns early.
    // The root cast throws ClassCastException if the root is not a RelativeLayout.
    missingId: {
      id = R.id.title_separator;
      TextView titleSeparator = rootView.findViewById(id);
      if (titleSeparator == null) {
        break missingId;
      }

      return new SeparatorRowBinding((RelativeLayout) rootView, titleSeparator);
    }
    // The message carries the missing view's full resource name, built from the ID stored in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
