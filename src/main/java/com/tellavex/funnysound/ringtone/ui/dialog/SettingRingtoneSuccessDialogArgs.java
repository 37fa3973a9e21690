/*
 * Wraps the single typeRing navigation argument from a Bundle in a map and gives it value-based
 * equality, hashing and a text form.
 */
package com.tellavex.funnysound.ringtone.ui.dialog;

import android.os.Bundle;

import java.util.HashMap;

public class SettingRingtoneSuccessDialogArgs {
    private final HashMap values = new HashMap();

    private SettingRingtoneSuccessDialogArgs() {
    }

    public static SettingRingtoneSuccessDialogArgs fromBundle(Bundle bundle) {
        SettingRingtoneSuccessDialogArgs settingRingtoneSuccessDialogArgs = new SettingRingtoneSuccessDialogArgs();
        // A null bundle throws here, before any key is read.
        bundle.setClassLoader(SettingRingtoneSuccessDialogArgs.class.getClassLoader());
        // An absent key stores -1, so the unboxing in getTypeRing always finds a value.
        if (bundle.containsKey("typeRing")) {
            int typeRing = bundle.getInt("typeRing");
            settingRingtoneSuccessDialogArgs.values.put("typeRing", Integer.valueOf(typeRing));
        } else {
            settingRingtoneSuccessDialogArgs.values.put("typeRing", -1);
        }
        return settingRingtoneSuccessDialogArgs;
    }

    public int getTypeRing() {
        return ((Integer) values.get("typeRing")).intValue();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SettingRingtoneSuccessDialogArgs.class != obj.getClass()) {
            return false;
        }
        SettingRingtoneSuccessDialogArgs settingRingtoneSuccessDialogArgs = (SettingRingtoneSuccessDialogArgs) obj;
        // Both instances built by fromBundle contain the key, so the typeRing values alone decide
        // equality.
        if (values.containsKey("typeRing") != settingRingtoneSuccessDialogArgs.values.containsKey("typeRing") || getTypeRing() != settingRingtoneSuccessDialogArgs.getTypeRing()) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // For example, the default typeRing of -1 hashes to 30 and typeRing 2 hashes to 33.
        return getTypeRing() + 31;
    }

    public String toString() {
        return "SettingRingtoneSuccessDialogArgs{typeRing=" + getTypeRing() + "}";
    }
}
