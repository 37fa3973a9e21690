/*
 * Maps a RingType to the values needed to store and apply a sound: a public directory name, a
 * RingtoneManager type, a short label, a success or error string resource and a type key. RINGTONE
 * and CONTACT give the same result in every method. DOWNLOAD has a folder, label and toast, but
 * its media type is -1 and its type key is empty.
 */
package com.tellavex.funnysound.ringtone.data.model.other;

import android.media.RingtoneManager;
import android.os.Environment;

import com.tellavex.funnysound.ringtone.R;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class RingSetType {
    private final RingType ringType;

    public RingSetType(RingType ringType) {
        // Rejecting null here matters, because each switch below would otherwise throw a
        // NullPointerException on a null enum.
        Intrinsics.checkNotNullParameter(ringType, "ringType");
        this.ringType = ringType;
    }

    public final String getFolder() {
        // Each current constant has a branch. The default throws only for a constant added without
        // a case here, whereas getShortName falls back to "ring" instead.
        switch (this.ringType) {
            case RINGTONE:
            case CONTACT:
                String DIRECTORY_RINGTONES = Environment.DIRECTORY_RINGTONES;
                Intrinsics.checkNotNullExpressionValue(DIRECTORY_RINGTONES, "Environment.DIRECTORY_RINGTONES");
                return DIRECTORY_RINGTONES;
            case NOTIFICATION:
                String DIRECTORY_NOTIFICATIONS = Environment.DIRECTORY_NOTIFICATIONS;
                Intrinsics.checkNotNullExpressionValue(DIRECTORY_NOTIFICATIONS, "Environment.DIRECTORY_NOTIFICATIONS");
                return DIRECTORY_NOTIFICATIONS;
            case ALARM:
                String DIRECTORY_ALARMS = Environment.DIRECTORY_ALARMS;
                Intrinsics.checkNotNullExpressionValue(DIRECTORY_ALARMS, "Environment.DIRECTORY_ALARMS");
                return DIRECTORY_ALARMS;
            case DOWNLOAD:
                String DIRECTORY_DOWNLOADS = Environment.DIRECTORY_DOWNLOADS;
                Intrinsics.checkNotNullExpressionValue(DIRECTORY_DOWNLOADS, "Environment.DIRECTORY_DOWNLOADS");
                return DIRECTORY_DOWNLOADS;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Returns -1 for DOWNLOAD, which has no RingtoneManager type, and for any constant without a
     * case.
     */
    public final int getMediaType() {
        switch (this.ringType) {
            case RINGTONE:
            case CONTACT:
                return RingtoneManager.TYPE_RINGTONE;
            case NOTIFICATION:
                return RingtoneManager.TYPE_NOTIFICATION;
            case ALARM:
                return RingtoneManager.TYPE_ALARM;
            default:
                return -1;
        }
    }

    public final RingType getRingType() {
        return this.ringType;
    }

    public final String getShortName() {
        switch (this.ringType) {
            case RINGTONE:
            case CONTACT:
                return "ring";
            case NOTIFICATION:
                return "notify";
            case ALARM:
                return "alarm";
            case DOWNLOAD:
                return "down";
            default:
                return "ring";
        }
    }

    /**
     * Picks a success or error resource for each type; for example, ALARM with false gives
     * default_alarm_error, and CONTACT reuses the ringtone messages.
     */
    public final int getToast(boolean isSuccess) {
        switch (this.ringType) {
            case RINGTONE:
            case CONTACT:
                return isSuccess ? R.string.default_ringtone_success : R.string.default_ringtone_error;
            case NOTIFICATION:
                return isSuccess ? R.string.default_notification_success : R.string.default_notification_error;
            case ALARM:
                return isSuccess ? R.string.default_alarm_success : R.string.default_alarm_error;
            case DOWNLOAD:
                return isSuccess ? R.string.download_success : R.string.download_error;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Only the three settable sound types have keys; DOWNLOAD and any unmatched constant get an
     * empty string.
     */
    public final String getType() {
        switch (this.ringType) {
            case RINGTONE:
            case CONTACT:
                return "is_ringtone";
            case NOTIFICATION:
                return "is_notification";
            case ALARM:
                return "is_alarm";
            default:
                return "";
        }
    }

    /**
     * A new constant needs a case in each method above: getFolder and getToast would throw for it,
     * while the others would return their fallback.
     */
    public enum RingType {
        RINGTONE, CONTACT, NOTIFICATION, ALARM, DOWNLOAD
    }
}
