/*
 * Inflates or wraps a favorite-ringtone row whose root is a CardView and checks that the row
 * contains its guideline view. inflate delegates to bind after inflating, and bind either returns
 * the wrapper or throws if the guideline is absent.
 */
package com.tellavex.funnysound.ringtone.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;

import com.tellavex.funnysound.ringtone.R;

public final class RingtoneRowFavoriteBinding {
  private final CardView rootView;

  private RingtoneRowFavoriteBinding(CardView rootView, Guideline guideline) {
    this.rootView = rootView;
  }

  public CardView getRoot() {
    return rootView;
  }

  public static RingtoneRowFavoriteBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The row is inflated without attaching so that bind runs on the row itself. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.ringtone_row_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RingtoneRowFavoriteBinding bind(View rootView) {
    int id;
    // Breaking out of the labeled block reaches the throw below, while a found view returns early.
    // The root cast throws ClassCastException if the root is not a CardView.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      return new RingtoneRowFavoriteBinding((CardView) rootView, guideline);
    }
    // The message carries the missing view's full resource name, built from the ID stored in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
