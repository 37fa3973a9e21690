/*
 * Holds the typeRing navigation argument, read from a Bundle into a map, and gives it value-based
 * equality, hashing and a text form.
 */
package com.tellavex.funnysound.ringtone.ui.dialog;

import android.os.Bundle;

import java.util.HashMap;

public class ConfirmPermissionDialogArgs {
    private final HashMap values = new HashMap();

    private ConfirmPermissionDialogArgs() {
    }

    public static ConfirmPermissionDialogArgs fromBundle(Bundle bundle) {
        ConfirmPermissionDialogArgs confirmPermissionDialogArgs = new ConfirmPermissionDialogArgs();
        // A null bundle throws here, before any key is read.
        bundle.setClassLoader(ConfirmPermissionDialogArgs.class.getClassLoader());
        // A missing key stores -1, so the map always holds typeRing and getTypeRing never unboxes
        // null.
        if (bundle.containsKey("typeRing")) {
            int typeRing = bundle.getInt("typeRing");
            confirmPermissionDialogArgs.values.put("typeRing", Integer.valueOf(typeRing));
        } else {
            confirmPermissionDialogArgs.values.put("typeRing", -1);
        }
        return confirmPermissionDialogArgs;
    }

    public int getTypeRing() {
        return ((Integer) values.get("typeRing")).intValue();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ConfirmPermissionDialogArgs.class != obj.getClass()) {
            return false;
        }
        ConfirmPermissionDialogArgs confirmPermissionDialogArgs = (ConfirmPermissionDialogArgs) obj;
        // Instances built by fromBundle always contain the key, so the typeRing values alone
        // decide equality.
        if (values.containsKey("typeRing") != confirmPermissionDialogArgs.values.containsKey("typeRing") || getTypeRing() != confirmPermissionDialogArgs.getTypeRing()) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // For example, typeRing 2 hashes to 33 and the default -1 hashes to 30.
        return getTypeRing() + 31;
    }

    public String toString() {
        return "ConfirmPermissionDialogArgs{typeRing=" + getTypeRing() + "}";
    }
}
