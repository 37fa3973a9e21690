/*
 * Confirm dialog whose yes button opens a store page, either for this app or for a package named
 * in the arguments. Arguments read in onCreate choose between a skippable prompt and update mode.
 * In update mode the no button is hidden, touching outside does not cancel, and yes leaves the
 * dialog open. The base class posts the result under this dialog's id.
 */
package com.tellavex.funnysound.ringtone.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.tellavex.funnysound.ringtone.R;
import com.tellavex.funnysound.ringtone.util.AppConfig;

import java.util.HashMap;

public final class UpdateAppDialog extends BaseConfirmDialog {
    private boolean updateMode;
    private String packageNameUpdate = "";
    private HashMap viewCache;

    @Override
    public int getFirstMessageResId() {
        return R.string.title_dialog_app_die;
    }

    @Override
    protected int getDialogId() {
        return 1006;
    }

    @Override
    public void onYesClicked() {
        // When the arguments give no package name, the store link targets this app's own package.
        if (TextUtils.isEmpty(packageNameUpdate)) {
            AppConfig.Companion companion = AppConfig.Companion;
            Context context = requireContext();
            Context appContext = requireContext();
            String packageName = appContext.getPackageName();
            companion.openStoreLink(context, packageName);
        } else {
            AppConfig.Companion companion = AppConfig.Companion;
            Context context = requireContext();
            companion.openStoreLink(context, packageNameUpdate);
        }
        // Because super is not called, the base yesClicked flag stays false, and in update mode
        // the dialog is not dismissed here.
        if (!updateMode) {
            navigateBack();
        }
    }

    @Override
    public boolean shouldCancelOnTouchOutside() {
        // Read by the base onCreateDialog, which runs after onCreate has set updateMode.
        return !updateMode;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Each key is read only if it is present, so missing arguments leave updateMode false and
        // the package name empty.
        if (getArguments() != null) {
            if (requireArguments().containsKey("type_dialog_update")) {
                updateMode = requireArguments().getBoolean("type_dialog_update");
            }
            if (requireArguments().containsKey("package_name_dialog_update")) {
                packageNameUpdate = String.valueOf(requireArguments().getString("package_name_dialog_update"));
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCachedViews();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Runs after super has set the default first message, so this replacement wins. The app
        // name fills the format string. The back key still reaches onNoClicked through the base
        // key listener and dismisses the dialog.
        if (updateMode) {
            TextView textView = getBinding().txtFirstMessage;
            textView.setText(getResources().getString(R.string.title_dialog_update_app,
                    getResources().getString(R.string.app_name)));
            getBinding().btnNo.setVisibility(View.GONE);
        }
        // The button labels apply in both modes.
        setYesButtonText(R.string.update);
        setNoButtonText(R.string.skip);
    }

    @Override
    public void clearCachedViews() {
        HashMap hashMap = viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
