/*
 * Used by toggleFavorite as its save error handler. Besides changing the model, it writes the
 * result into the shared DataCache so readers of the cache see the same state.
 */
package com.tellavex.funnysound.ringtone.ui.fragment.detailringtone;

import com.tellavex.funnysound.ringtone.data.model.other.Ringtone;
import com.tellavex.funnysound.ringtone.repository.DataCache;
import io.reactivex.functions.Consumer;

// Restores the previous favorite flag when saving it fails.
final class SetFavoriteOnErrorConsumer<T> implements Consumer<Throwable> {
    final Ringtone ringtone;
    final boolean favorite;

    SetFavoriteOnErrorConsumer(Ringtone ringtone, boolean favorite) {
        this.ringtone = ringtone;
        this.favorite = favorite;
    }

    @Override
    public final void accept(Throwable throwable) {
        // favorite holds the value after the toggle, so negating it gives the earlier state; e.g.
        // true here sets the flag back to false.
        ringtone.setFavorite(!favorite);
        DataCache.Companion.getInstance().updateFavorite(ringtone);
    }
}
