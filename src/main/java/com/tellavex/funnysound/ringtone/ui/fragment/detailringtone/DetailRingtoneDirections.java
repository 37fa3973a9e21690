/*
 * Builds the navigation actions the ringtone detail screen can fire, each pairing a fixed
 * destination action id with the arguments that screen passes along. Static factory methods hand
 * out fresh builder objects, and callers chain setters to fill a private argument map. The
 * navigation library then reads getActionId and getArguments. getArguments fills any unset
 * argument with a default, so the receiving screen always finds every key. The invite-reward
 * action carries no arguments, so it uses the library's plain action-only directions instead of a
 * custom class.
 */
package com.tellavex.funnysound.ringtone.ui.fragment.detailringtone;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.tellavex.funnysound.ringtone.R;

import java.util.HashMap;

public class DetailRingtoneDirections {
    /**
     * Each call returns a new, empty instance, so arguments set on one navigation never carry over
     * into another.
     */
    @NonNull
    public static ActionShowDialogFakeSuccess actionShowDialogFakeSuccess() {
        return new ActionShowDialogFakeSuccess();
    }

    /**
     * No argument map is needed here; the library's action-only directions report just the action
     * id and an empty bundle.
     */
    @NonNull
    public static NavDirections actionShowDialogInviteReward() {
        return new ActionOnlyNavDirections(R.id.action_show_dialog_invite_reward);
    }

    @NonNull
    public static ActionShowDialogSettingSuccess actionShowDialogSettingSuccess() {
        return new ActionShowDialogSettingSuccess();
    }

    @NonNull
    public static ActionShowPermission actionShowPermission() {
        return new ActionShowPermission();
    }

    public static class ActionShowDialogFakeSuccess implements NavDirections {
        /**
         * Holds only the arguments a caller has explicitly set; a missing key is what lets
         * getArguments substitute defaults and lets equals tell an unset argument from a set one.
         */
        private final HashMap arguments = new HashMap();

        private ActionShowDialogFakeSuccess() {
        }

        /**
         * Autoboxes the int into the map and returns this so setters can be chained, e.g.
         * actionShowDialogFakeSuccess().setTypeRing(2).setUriSetting(uri).
         */
        @NonNull
        public ActionShowDialogFakeSuccess setTypeRing(int typeRing) {
            this.arguments.put("typeRing", typeRing);
            return this;
        }

        @NonNull
        public ActionShowDialogFakeSuccess setUriSetting(@NonNull String uriSetting) {
            // The NonNull annotation is not checked at runtime, so this explicit check keeps a
            // null out of the map and out of the bundle.
            if (uriSetting == null) {
                throw new IllegalArgumentException("Argument \"uriSetting\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("uriSetting", uriSetting);
            return this;
        }

        @Override
        public Bundle getArguments() {
            // Every key is always written: an unset typeRing becomes -1 and an unset uriSetting
            // becomes an empty string, so the destination never sees a missing argument.
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("typeRing")) {
                __result.putInt("typeRing", ((Integer) this.arguments.get("typeRing")).intValue());
            } else {
                __result.putInt("typeRing", -1);
            }
            if (this.arguments.containsKey("uriSetting")) {
                __result.putString("uriSetting", (String) this.arguments.get("uriSetting"));
            } else {
                __result.putString("uriSetting", "");
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_show_dialog_fake_success;
        }

        /**
         * Unlike getArguments this applies no default, so setTypeRing must have been called first;
         * equals, hashCode and toString read it through here and carry the same precondition.
         */
        public int getTypeRing() {
            return ((Integer) this.arguments.get("typeRing")).intValue();
        }

        /**
         * Returns null when uriSetting was never set, whereas the bundle would hold an empty
         * string for the same state.
         */
        @NonNull
        public String getUriSetting() {
            return (String) this.arguments.get("uriSetting");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionShowDialogFakeSuccess that = (ActionShowDialogFakeSuccess) object;
            // Two actions match only if they agree on which keys were set as well as on the
            // values, so an unset argument never equals one explicitly set to its default.
            if (this.arguments.containsKey("typeRing") != that.arguments.containsKey("typeRing") || getTypeRing() != that.getTypeRing() || this.arguments.containsKey("uriSetting") != that.arguments.containsKey("uriSetting")) {
                return false;
            }
            if (getUriSetting() != null) {
                if (!getUriSetting().equals(that.getUriSetting())) {
                    return false;
                }
            } else if (that.getUriSetting() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            // Combines fields with the usual 31 multiplier; for typeRing 2, a uriSetting hash h
            // and action id a the result is (33 * 31 + h) * 31 + a, that is (1023 + h) * 31 + a.
            int result = (1 * 31) + getTypeRing();
            return (((result * 31) + (getUriSetting() != null ? getUriSetting().hashCode() : 0)) * 31) + getActionId();
        }

        @Override
        public String toString() {
            return "ActionShowDialogFakeSuccess(actionId=" + getActionId() + "){typeRing=" + getTypeRing() + ", uriSetting=" + getUriSetting() + "}";
        }
    }

    /**
     * Same pattern as the fake-success action but with only typeRing, sent under its own action
     * id.
     */
    public static class ActionShowDialogSettingSuccess implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionShowDialogSettingSuccess() {
        }

        @NonNull
        public ActionShowDialogSettingSuccess setTypeRing(int typeRing) {
            this.arguments.put("typeRing", typeRing);
            return this;
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("typeRing")) {
                __result.putInt("typeRing", ((Integer) this.arguments.get("typeRing")).intValue());
            } else {
                __result.putInt("typeRing", -1);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_show_dialog_setting_success;
        }

        public int getTypeRing() {
            return ((Integer) this.arguments.get("typeRing")).intValue();
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionShowDialogSettingSuccess that = (ActionShowDialogSettingSuccess) object;
            if (this.arguments.containsKey("typeRing") != that.arguments.containsKey("typeRing") || getTypeRing() != that.getTypeRing()) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            // For typeRing 2 and action id a this yields 33 * 31 + a, which is 1023 + a.
            int result = (1 * 31) + getTypeRing();
            return (result * 31) + getActionId();
        }

        @Override
        public String toString() {
            return "ActionShowDialogSettingSuccess(actionId=" + getActionId() + "){typeRing=" + getTypeRing() + "}";
        }
    }

    /**
     * Carries only typeRing toward the permission destination, with the same -1 default and the
     * same precondition on getTypeRing as the other typeRing-only action.
     */
    public static class ActionShowPermission implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionShowPermission() {
        }

        @NonNull
        public ActionShowPermission setTypeRing(int typeRing) {
            this.arguments.put("typeRing", typeRing);
            return this;
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("typeRing")) {
                __result.putInt("typeRing", ((Integer) this.arguments.get("typeRing")).intValue());
            } else {
                __result.putInt("typeRing", -1);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_show_permission;
        }

        public int getTypeRing() {
            return ((Integer) this.arguments.get("typeRing")).intValue();
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionShowPermission that = (ActionShowPermission) object;
            if (this.arguments.containsKey("typeRing") != that.arguments.containsKey("typeRing") || getTypeRing() != that.getTypeRing()) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = (1 * 31) + getTypeRing();
            return (result * 31) + getActionId();
        }

        @Override
        public String toString() {
            return "ActionShowPermission(actionId=" + getActionId() + "){typeRing=" + getTypeRing() + "}";
        }
    }
}
