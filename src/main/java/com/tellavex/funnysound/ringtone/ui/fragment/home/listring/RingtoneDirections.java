/*
 * Navigation actions from the ringtone list: one opens a feedback dialog with a star count and a
 * rate status, the other opens a ringtone's detail screen with the Ringtone as its argument. Each
 * factory method builds an action that stores its arguments in a private map after rejecting null
 * object arguments. getActionId and getArguments give NavController the destination id and a
 * Bundle, while equals, hashCode and toString read the same map.
 */
package com.tellavex.funnysound.ringtone.ui.fragment.home.listring;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.tellavex.funnysound.ringtone.R;
import com.tellavex.funnysound.ringtone.data.model.other.Ringtone;

import java.io.Serializable;
import java.util.HashMap;

public class RingtoneDirections {
  @NonNull
  public static ActionShowDialogFeedback actionShowDialogFeedback(int countStar,
      @NonNull String rateStatus) {
    return new ActionShowDialogFeedback(countStar, rateStatus);
  }

  @NonNull
  public static ActionOpenDetailRingtone actionOpenDetailRingtone(
      @NonNull Ringtone ringtoneDetail) {
    return new ActionOpenDetailRingtone(ringtoneDetail);
  }

  public static class ActionShowDialogFeedback implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * countStar is boxed into the map before rateStatus is checked; a null rateStatus throws, and
     * the half-filled action is never returned.
     */
    private ActionShowDialogFeedback(int countStar, @NonNull String rateStatus) {
      arguments.put("countStar", countStar);
      if (rateStatus == null) {
        throw new IllegalArgumentException("Argument \"rateStatus\" is marked as non-null but was passed a null value.");
      }
      arguments.put("rateStatus", rateStatus);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("countStar")) {
        // Unboxes the stored Integer; the constructor always stores one, so this key is present in
        // every built action.
        int countStar = (int) arguments.get("countStar");
        __result.putInt("countStar", countStar);
      }
      if (arguments.containsKey("rateStatus")) {
        String rateStatus = (String) arguments.get("rateStatus");
        __result.putString("rateStatus", rateStatus);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_show_dialog_feedback;
    }

    @SuppressWarnings("unchecked")
    public int getCountStar() {
      // Unboxing would throw if the key were absent, which the private constructor rules out.
      return (int) arguments.get("countStar");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getRateStatus() {
      return (String) arguments.get("rateStatus");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || ActionShowDialogFeedback.class != object.getClass()) {
          return false;
      }
      ActionShowDialogFeedback that = (ActionShowDialogFeedback) object;
      // Key presence and then value must match, field by field, before the action ids are
      // compared.
      if (arguments.containsKey("countStar") != that.arguments.containsKey("countStar")) {
        return false;
      }
      if (getCountStar() != that.getCountStar()) {
        return false;
      }
      if (arguments.containsKey("rateStatus") != that.arguments.containsKey("rateStatus")) {
        return false;
      }
      if (getRateStatus() != null ? !getRateStatus().equals(that.getRateStatus()) : that.getRateStatus() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Example with countStar 4 and a rateStatus hash h: 31·1 + 4 = 35, then 31·35 + h = 1085 +
      // h, then 31 times that plus the action id; int overflow wraps.
      result = 31 * result + getCountStar();
      result = 31 * result + (getRateStatus() != null ? getRateStatus().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionShowDialogFeedback(actionId=" + getActionId() + "){"
          + "countStar=" + getCountStar()
          + ", rateStatus=" + getRateStatus()
          + "}";
    }
  }

  public static class ActionOpenDetailRingtone implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionOpenDetailRingtone(@NonNull Ringtone ringtoneDetail) {
      if (ringtoneDetail == null) {
        throw new IllegalArgumentException("Argument \"ringtoneDetail\" is marked as non-null but was passed a null value.");
      }
      arguments.put("ringtoneDetail", ringtoneDetail);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("ringtoneDetail")) {
        Ringtone ringtoneDetail = (Ringtone) arguments.get("ringtoneDetail");
        // Ringtone goes in as Parcelable if its class implements Parcelable or the value is null,
        // and otherwise as Serializable. A class with neither throws only when getArguments runs.
        if (Parcelable.class.isAssignableFrom(Ringtone.class) || ringtoneDetail == null) {
          __result.putParcelable("ringtoneDetail", Parcelable.class.cast(ringtoneDetail));
        } else if (Serializable.class.isAssignableFrom(Ringtone.class)) {
          __result.putSerializable("ringtoneDetail", Serializable.class.cast(ringtoneDetail));
        } else {
          throw new UnsupportedOperationException(Ringtone.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The destination action id from the generated resource class; it is a constant for this
      // action class.
      return R.id.action_open_detail_ringtone;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Ringtone getRingtoneDetail() {
      return (Ringtone) arguments.get("ringtoneDetail");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || ActionOpenDetailRingtone.class != object.getClass()) {
          return false;
      }
      ActionOpenDetailRingtone that = (ActionOpenDetailRingtone) object;
      if (arguments.containsKey("ringtoneDetail") != that.arguments.containsKey("ringtoneDetail")) {
        return false;
      }
      // A null-safe comparison using Ringtone.equals, so two actions built for equal ringtones are
      // equal.
      if (getRingtoneDetail() != null ? !getRingtoneDetail().equals(that.getRingtoneDetail()) : that.getRingtoneDetail() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Uses the same 31-multiplier scheme: the ringtone's hash (0 if null), then the action id.
      result = 31 * result + (getRingtoneDetail() != null ? getRingtoneDetail().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionOpenDetailRingtone(actionId=" + getActionId() + "){"
          + "ringtoneDetail=" + getRingtoneDetail()
          + "}";
    }
  }
}
