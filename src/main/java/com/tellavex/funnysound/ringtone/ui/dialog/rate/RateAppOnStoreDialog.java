/*
 * Shows the prompt to rate the app in the store, with one button that confirms and one that
 * closes; both navigate up. On destroy the base class posts a RateEvent with source type 3, which
 * marks the action as taken only after the rate button was pressed.
 */
package com.tellavex.funnysound.ringtone.ui.dialog.rate;

import android.os.Bundle;
import android.view.View;

import com.tellavex.funnysound.ringtone.R;
import com.tellavex.funnysound.ringtone.binding.DialogButtonsBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;

public final class RateAppOnStoreDialog extends BaseRateDialog<DialogButtonsBinding> {
    private HashMap viewCache;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.getBinding().btnRate.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                confirm();
            }
        });
        this.getBinding().btnCloseRate.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                close();
            }
        });
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    protected int getSourceType() {
        // Identifies this dialog in the RateEvent posted by the base class's onDestroy; 1 and 2
        // belong to InviteRateAppDialog and RateAppDialog.
        return 3;
    }

    protected int getLayoutId() {
        return R.layout.dialog_invite_rate_store;
    }
}
