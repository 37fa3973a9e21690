/*
 * Dialog that imitates the screen where the new sound would be heard, and plays that sound. The
 * type argument picks one mock screen, and every time and date label is filled with the current
 * moment in the device's formats. The sound plays from the given URI until the view is destroyed,
 * and a tap anywhere dismisses the dialog.
 */
package com.tellavex.funnysound.ringtone.ui.dialog;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.tellavex.funnysound.ringtone.R;
import com.tellavex.funnysound.ringtone.binding.FakeCallSmsAlarmBinding;

import java.util.Date;

/** After setting a sound: a mock incoming call (ringtone), SMS (notification) or alarm screen playing it. */
public final class FakeSettingSuccessDialog extends DialogFragment {
    private Ringtone preview;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FakeCallSmsAlarmBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_fake_setting_success, container, false);
        FakeSettingSuccessDialogArgs args = FakeSettingSuccessDialogArgs.fromBundle(requireArguments());
        int typeRing = args.getTypeRing();
        // Type 2 shows the SMS screen, 3 the alarm screen, and any other value, 0 and 1 included,
        // the call screen.
        View screen = typeRing == 2 ? binding.fakeSmsLayout : typeRing == 3 ? binding.fakeAlarmLayout : binding.fakeCallLayout;
        screen.setVisibility(View.VISIBLE);
        Context context = requireContext();
        Date now = new Date();
        String time = DateFormat.getTimeFormat(context).format(now);
        String day = DateFormat.getLongDateFormat(context).format(now);
        // Labels on hidden screens are filled too; only the visible screen shows them.
        binding.smsHour.setText(time);
        binding.smsHour2.setText(time);
        binding.alarmTime.setText(time);
        binding.smsDay.setText(day);
        binding.smsDay2.setText(day);
        binding.alarmDay.setText(day);
        binding.getRoot().setOnClickListener(v -> dismiss());
        // getRingtone can return null for a URI it cannot play, and the preview is then skipped.
        preview = RingtoneManager.getRingtone(context, Uri.parse(args.getUriSetting()));
        if (preview != null) {
            preview.play();
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        if (preview != null) {
            // Stops playback so the sound does not outlast the dialog.
            preview.stop();
        }
        super.onDestroyView();
    }
}
