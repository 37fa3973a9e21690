/*
 * Reads the typeRing and uriSetting navigation arguments from a Bundle into a map and gives them
 * value-based equality, hashing and a text form. Missing keys fall back to defaults, so both
 * values are always present after fromBundle.
 */
package com.tellavex.funnysound.ringtone.ui.dialog;

import android.os.Bundle;

import java.util.HashMap;

public class FakeSettingSuccessDialogArgs {
    private final HashMap values = new HashMap();

    private FakeSettingSuccessDialogArgs() {
    }

    public static FakeSettingSuccessDialogArgs fromBundle(Bundle bundle) {
        FakeSettingSuccessDialogArgs fakeSettingSuccessDialogArgs = new FakeSettingSuccessDialogArgs();
        // A null bundle throws here, before any key is read.
        bundle.setClassLoader(FakeSettingSuccessDialogArgs.class.getClassLoader());
        // An absent typeRing stores -1.
        if (bundle.containsKey("typeRing")) {
            int typeRing = bundle.getInt("typeRing");
            fakeSettingSuccessDialogArgs.values.put("typeRing", Integer.valueOf(typeRing));
        } else {
            fakeSettingSuccessDialogArgs.values.put("typeRing", -1);
        }
        // A uriSetting key that is present but null is rejected with IllegalArgumentException. An
        // absent key stores the empty string, so getUriSetting returns non-null for any instance
        // built here.
        if (bundle.containsKey("uriSetting")) {
            String string = bundle.getString("uriSetting");
            if (string != null) {
                fakeSettingSuccessDialogArgs.values.put("uriSetting", string);
            } else {
                throw new IllegalArgumentException("Argument \"uriSetting\" is marked as non-null but was passed a null value.");
            }
        } else {
            fakeSettingSuccessDialogArgs.values.put("uriSetting", "");
        }
        return fakeSettingSuccessDialogArgs;
    }

    public int getTypeRing() {
        return ((Integer) values.get("typeRing")).intValue();
    }

    public String getUriSetting() {
        return (String) values.get("uriSetting");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || FakeSettingSuccessDialogArgs.class != obj.getClass()) {
            return false;
        }
        FakeSettingSuccessDialogArgs fakeSettingSuccessDialogArgs = (FakeSettingSuccessDialogArgs) obj;
        // The key-presence checks come first. Because fromBundle stores both keys, they match for
        // its instances, and the typeRing and uriSetting values decide the result.
        if (values.containsKey("typeRing") != fakeSettingSuccessDialogArgs.values.containsKey("typeRing") || getTypeRing() != fakeSettingSuccessDialogArgs.getTypeRing() || values.containsKey("uriSetting") != fakeSettingSuccessDialogArgs.values.containsKey("uriSetting")) {
            return false;
        }
        if (getUriSetting() == null ? fakeSettingSuccessDialogArgs.getUriSetting() == null : getUriSetting().equals(fakeSettingSuccessDialogArgs.getUriSetting())) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Uses 31 as the multiplier. For example, typeRing 2 gives (2 + 31) * 31 = 1023, and the
        // uriSetting hashCode is then added.
        int typeRing = (getTypeRing() + 31) * 31;
        return typeRing + (getUriSetting() != null ? getUriSetting().hashCode() : 0);
    }

    public String toString() {
        return "FakeSettingSuccessDialogArgs{typeRing=" + getTypeRing() + ", uriSetting=" + getUriSetting() + "}";
    }
}
