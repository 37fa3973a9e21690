/*
 * Ties one Ringtone to a RingtoneItemListener and forwards the row's item, favorite and more taps
 * to it. Both must be non-null at construction.
 */
package com.tellavex.funnysound.ringtone.ui.fragment.home.listring;

import com.tellavex.funnysound.ringtone.data.model.other.Ringtone;

import kotlin.jvm.internal.Intrinsics;

public final class RingtoneItemPresenter {

    private RingtoneItemListener itemClick;
    private Ringtone ringtone;

    public RingtoneItemPresenter(Ringtone ringtone, RingtoneItemListener itemClick) {
        Intrinsics.checkNotNullParameter(ringtone, "ringtone");
        Intrinsics.checkNotNullParameter(itemClick, "itemClick");
        this.ringtone = ringtone;
        this.itemClick = itemClick;
    }

    public final void onFavoriteClick() {
        // Passes null as the binding, so a listener reached through this presenter gets no row
        // views to update.
        this.itemClick.onFavoriteClick(this.ringtone, null);
    }

    public final void onItemClick() {
        this.itemClick.onItemClick(this.ringtone, null);
    }

    public final void onMoreClick() {
        this.itemClick.onMoreClick();
    }

}
