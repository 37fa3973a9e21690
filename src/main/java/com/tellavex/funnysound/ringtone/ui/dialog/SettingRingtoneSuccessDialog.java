/*
 * Confirmation dialog with a single OK button. Its first message comes from RingSetType for the
 * type argument, and its second is fixed.
 */
package com.tellavex.funnysound.ringtone.ui.dialog;

import android.os.Bundle;
import android.view.View;

import com.tellavex.funnysound.ringtone.R;
import com.tellavex.funnysound.ringtone.data.model.other.RingSetType;

/** Tells that the sound is now set for the type asked for. */
public final class SettingRingtoneSuccessDialog extends BaseConfirmDialog {
    @Override
    protected int getDialogId() {
        return 1002;
    }

    @Override
    public int getFirstMessageResId() {
        int typeRing = SettingRingtoneSuccessDialogArgs.fromBundle(requireArguments()).getTypeRing();
        // 0 is ringtone, 1 contact, 2 notification, and any other value alarm.
        RingSetType.RingType type = typeRing == 0 ? RingSetType.RingType.RINGTONE : typeRing == 1 ? RingSetType.RingType.CONTACT
                : typeRing == 2 ? RingSetType.RingType.NOTIFICATION : RingSetType.RingType.ALARM;
        return new RingSetType(type).getToast(true);
    }

    @Override
    public int getSecondMessageResId() {
        return R.string.enjoy_sound;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Only yes remains, relabelled OK; this runs after the base class has set up the view.
        getBinding().btnNo.setVisibility(View.GONE);
        setYesButtonText(R.string.ok);
    }
}
