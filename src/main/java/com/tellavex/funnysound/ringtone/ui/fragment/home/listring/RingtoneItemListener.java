/*
 * Callbacks a ringtone row raises: item taps and favorite taps must be implemented, while
 * onMoreClick defaults to Defaults.onMoreClick, which does nothing.
 */
package com.tellavex.funnysound.ringtone.ui.fragment.home.listring;

import com.tellavex.funnysound.ringtone.binding.RingtoneRowBinding;
import com.tellavex.funnysound.ringtone.data.model.other.Ringtone;

public interface RingtoneItemListener {
    void onItemClick(Ringtone ringtone, RingtoneRowBinding binding);

    void onFavoriteClick(Ringtone ringtone, RingtoneRowBinding binding);

    public final class Defaults {
        public static void onMoreClick(RingtoneItemListener self) {


        }

    }
    default void onMoreClick() { Defaults.onMoreClick(this); }
}
