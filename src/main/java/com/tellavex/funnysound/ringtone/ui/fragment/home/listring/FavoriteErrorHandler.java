/*
 * Error callback for a favorite save: on failure it logs the error and puts the ringtone back into
 * DataCache with its favorite flag reversed.
 */
package com.tellavex.funnysound.ringtone.ui.fragment.home.listring;

import com.tellavex.funnysound.ringtone.data.model.other.Ringtone;
import com.tellavex.funnysound.ringtone.repository.DataCache;
import com.tellavex.funnysound.ringtone.util.Logger;

import io.reactivex.functions.Consumer;

// Restores the previous favorite state when saving it fails.
final class FavoriteErrorHandler<T> implements Consumer<Throwable> {
   final Ringtone ringtone;
   /**
    * The favorite value that was being saved; the restored state is its negation.
    */
   final boolean favorite;

   @Override
   public final void accept(Throwable it) {
      Logger.INSTANCE.info("favorite error " + it);
      this.ringtone.setFavorite(!this.favorite);
      DataCache.Companion.getInstance().updateFavorite(ringtone);

   }

   FavoriteErrorHandler(Ringtone ringtone, boolean favorite) {
      this.ringtone = ringtone;
      this.favorite = favorite;
   }
}
