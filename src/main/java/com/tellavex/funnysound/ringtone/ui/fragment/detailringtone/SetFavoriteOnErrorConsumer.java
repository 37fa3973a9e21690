package com.tellavex.funnysound.ringtone.ui.fragment.detailringtone;

import com.tellavex.funnysound.ringtone.data.model.other.Ringtone;
import com.tellavex.funnysound.ringtone.repository.DataCache;

// Restores the previous favorite flag when saving it fails.
final class SetFavoriteOnErrorConsumer<T> implements g.b.q.d_2<Throwable> {
    final Ringtone ringtone;
    final boolean favorite;

    SetFavoriteOnErrorConsumer(Ringtone ringtone, boolean favorite) {
        this.ringtone = ringtone;
        this.favorite = favorite;
    }

    @Override // g.b.q.d_2
    public final void a(Throwable throwable) {
        ringtone.setFavorite(!favorite);
        DataCache.Companion.getInstance().updateFavorite(ringtone);
    }
}
