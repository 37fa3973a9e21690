/*
 * Reads the dialog's navigation arguments from a Bundle into a map and exposes them through typed
 * getters. countStar is optional and becomes -1 when absent, while rateStatus is required and must
 * be non-null, otherwise fromBundle throws IllegalArgumentException. Because the constructor is
 * private, instances come only from fromBundle, and equals, hashCode and toString are all built
 * from the two getters.
 */
package com.tellavex.funnysound.ringtone.ui.dialog.rate;

import android.os.Bundle;

import java.util.HashMap;

public class InviteFeedbackAppDialogArgs {

    /**
     * Both keys are present after fromBundle succeeds, so the unboxing cast in getCountStar never
     * meets a missing entry.
     */
    private final HashMap values = new HashMap();

    private InviteFeedbackAppDialogArgs() {
    }

    @SuppressWarnings("unchecked")
    public static InviteFeedbackAppDialogArgs fromBundle(Bundle bundle) {
        InviteFeedbackAppDialogArgs __result = new InviteFeedbackAppDialogArgs();
        bundle.setClassLoader(InviteFeedbackAppDialogArgs.class.getClassLoader());
        if (bundle.containsKey("countStar")) {
            int countStar;
            countStar = bundle.getInt("countStar");
            __result.values.put("countStar", countStar);
        } else {
            // Default used when the caller passes no star count; for example, a bundle holding
            // only rateStatus yields countStar -1.
            __result.values.put("countStar", -1);
        }

        if (bundle.containsKey("rateStatus")) {
            String rateStatus;
            rateStatus = bundle.getString("rateStatus");
            // containsKey is true even for a key mapped to null, so a null value is rejected here
            // separately.
            if (rateStatus == null) {
                throw new IllegalArgumentException(
                        "Argument \"rateStatus\" is marked as non-null but was passed a null value."
                );
            }
            __result.values.put("rateStatus", rateStatus);
        } else {
            throw new IllegalArgumentException(
                    "Required argument \"rateStatus\" is missing and does not have an android:defaultValue"
            );
        }
        return __result;
    }

    public int getCountStar() {
        return (int) this.values.get("countStar");
    }

    @SuppressWarnings("unchecked")
    public String getRateStatus() {
        return (String) this.values.get("rateStatus");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        InviteFeedbackAppDialogArgs that = (InviteFeedbackAppDialogArgs) object;
        if (this.values.containsKey("countStar") != that.values.containsKey("countStar")) {
            return false;
        }
        if (getCountStar() != that.getCountStar()) {
            return false;
        }
        if (this.values.containsKey("rateStatus") != that.values.containsKey("rateStatus")) {
            return false;
        }
        if (getRateStatus() != null ? !getRateStatus().equals(that.getRateStatus()) : that.getRateStatus() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // For example, countStar 4 and a null rateStatus give 31 * (31 * 1 + 4) + 0 = 1085.
        result = 31 * result + getCountStar();
        result = 31 * result + (getRateStatus() != null ? getRateStatus().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "InviteFeedbackAppDialogArgs{"
                + "countStar=" + getCountStar()
                + ", rateStatus=" + getRateStatus()
                + "}";
    }
}
