/*
 * The view the ringtone presenter drives: it receives ringtone lists to display and supplies the
 * main activity.
 */
package com.tellavex.funnysound.ringtone.ui.fragment.home.listring;

import com.tellavex.funnysound.ringtone.data.model.other.Ringtone;
import com.tellavex.funnysound.ringtone.ui.activity.main.MainActivity;

import java.util.List;

public interface RingtoneListView {
    void showRingtones(List<Ringtone> ringtones);

    MainActivity getMainActivity();

}
