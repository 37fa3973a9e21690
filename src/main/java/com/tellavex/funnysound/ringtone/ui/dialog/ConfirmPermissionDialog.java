/*
 * Confirmation dialog whose yes button asks for the runtime permissions a sound needs and,
 * separately, for the write-settings right. The base dialog's own yes handling runs after both
 * requests.
 */
package com.tellavex.funnysound.ringtone.ui.dialog;

import android.app.Activity;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import com.tellavex.funnysound.ringtone.util.AppConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Explains why the app needs the permissions to set a sound; yes asks for them and for the write-settings right. */
public final class ConfirmPermissionDialog extends BaseConfirmDialog {
    public static final int DIALOG_ID = 1001;

    @Override
    protected int getDialogId() {
        return DIALOG_ID;
    }

    @Override
    public void onYesClicked() {
        int typeRing = ConfirmPermissionDialogArgs.fromBundle(requireArguments()).getTypeRing();
        Activity activity = requireActivity();
        AppConfig.Companion config = AppConfig.Companion;
        // From Android 10 the audio permissions replace the storage ones; type 1 also needs
        // contact access.
        List<String> permissions = new ArrayList<>(Arrays.asList(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                ? config.getAudioPermissions() : config.getStoragePermissions()));
        if (typeRing == 1) {
            permissions.addAll(Arrays.asList(config.getContactPermissions()));
        }
        // The request code equals DIALOG_ID, so the activity's permission result can be told apart
        // from others.
        ActivityCompat.requestPermissions(activity, permissions.toArray(new String[0]), DIALOG_ID);
        // Write-settings is not granted through requestPermissions, so it gets its own request,
        // made only when it is missing.
        if (!config.canWriteSettings(activity)) {
            config.requestWriteSettings(activity);
        }
        super.onYesClicked();
    }
}
