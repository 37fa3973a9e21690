/*
 * Shows the invitation to rate the app: the title string gets the app name inserted in bold, its
 * line breaks become HTML breaks, and the result is rendered into the message view. The no button
 * closes the dialog and the yes button confirms it, so the posted event reports source type 1,
 * with the action marked as taken only on yes.
 */
package com.tellavex.funnysound.ringtone.ui.dialog.rate;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.tellavex.funnysound.ringtone.R;
import com.tellavex.funnysound.ringtone.binding.InviteDialogBinding;

import kotlin.text.StringsKt;

import java.util.HashMap;

public final class InviteRateAppDialog extends BaseRateDialog<InviteDialogBinding> {
    private HashMap viewCache;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    public void onViewCreated( View view,  Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String appName = "<b>" + this.getResources().getString(R.string.app_name) + "</b>";
        String title = this.getResources().getString(R.string.dialog_invite_rate_title, appName);
        // Html.fromHtml treats a plain newline as whitespace, so each one is turned into a break
        // tag to keep the line breaks.
        String htmlMsg = StringsKt.replace(title, "\n", "<br/>", false);
        TextView txtInviteMsg = this.getBinding().inviteMessage;
        txtInviteMsg.setText(Html.fromHtml(htmlMsg));

        this.getBinding().noButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                close();
            }
        });
        this.getBinding().yesButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick( View it) {
                confirm();

            }
        });
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    protected int getSourceType() {
        return 1;
    }

    protected int getLayoutId() {
        return R.layout.dialog_invite_rate_app;
    }
}
