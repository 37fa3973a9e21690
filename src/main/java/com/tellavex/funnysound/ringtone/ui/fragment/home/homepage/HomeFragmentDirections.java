/*
 * Builds the navigation action that opens a funny-sound category screen with one FunnyRingInfo as
 * its argument. actionOpenCateFunny rejects null and stores the item in a map. NavController reads
 * getActionId and getArguments to navigate, and equals, hashCode and toString all work from that
 * same map and the action id.
 */
package com.tellavex.funnysound.ringtone.ui.fragment.home.homepage;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.tellavex.funnysound.ringtone.R;
import com.tellavex.funnysound.ringtone.data.model.api.FunnyRingInfo;

import java.io.Serializable;
import java.util.HashMap;

public class HomeFragmentDirections {
  @NonNull
  public static ActionOpenCateFunny actionOpenCateFunny(@NonNull FunnyRingInfo funnyInfo) {
    return new ActionOpenCateFunny(funnyInfo);
  }

  public static class ActionOpenCateFunny implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * The null check runs at construction, so every built action carries the key.
     */
    private ActionOpenCateFunny(@NonNull FunnyRingInfo funnyInfo) {
      if (funnyInfo == null) {
        throw new IllegalArgumentException("Argument \"funnyInfo\" is marked as non-null but was passed a null value.");
      }
      arguments.put("funnyInfo", funnyInfo);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("funnyInfo")) {
        FunnyRingInfo funnyInfo = (FunnyRingInfo) arguments.get("funnyInfo");
        // The check is made on the class: FunnyRingInfo goes into the Bundle as Parcelable when
        // the class implements it, and a null value also takes this branch. Otherwise it goes in
        // as Serializable, and a class implementing neither throws when the arguments are read,
        // not when the action is built.
        if (Parcelable.class.isAssignableFrom(FunnyRingInfo.class) || funnyInfo == null) {
          __result.putParcelable("funnyInfo", Parcelable.class.cast(funnyInfo));
        } else if (Serializable.class.isAssignableFrom(FunnyRingInfo.class)) {
          __result.putSerializable("funnyInfo", Serializable.class.cast(funnyInfo));
        } else {
          throw new UnsupportedOperationException(FunnyRingInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_open_cate_funny;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public FunnyRingInfo getFunnyInfo() {
      return (FunnyRingInfo) arguments.get("funnyInfo");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // Requires an exact class match, so an instance of a subclass is never equal.
      if (object == null || ActionOpenCateFunny.class != object.getClass()) {
          return false;
      }
      ActionOpenCateFunny that = (ActionOpenCateFunny) object;
      if (arguments.containsKey("funnyInfo") != that.arguments.containsKey("funnyInfo")) {
        return false;
      }
      if (getFunnyInfo() != null ? !getFunnyInfo().equals(that.getFunnyInfo()) : that.getFunnyInfo() != null) {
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
      // Combines the item's hash (0 if null) and the action id with a 31 multiplier, using the
      // same fields equals compares.
      result = 31 * result + (getFunnyInfo() != null ? getFunnyInfo().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionOpenCateFunny(actionId=" + getActionId() + "){"
          + "funnyInfo=" + getFunnyInfo()
          + "}";
    }
  }
}
