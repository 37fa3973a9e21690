/*
 * Error callback for upsertRingtone; it logs a fixed debug message and does not pass the throwable
 * on to the logger.
 */
package com.tellavex.funnysound.ringtone.ui.fragment.detailringtone;

import com.tellavex.funnysound.ringtone.util.Logger;
import io.reactivex.functions.Consumer;

final class LogUpsertErrorConsumer<T> implements Consumer<Throwable> {
    public static final LogUpsertErrorConsumer INSTANCE = new LogUpsertErrorConsumer<>();

    @Override
    public final void accept(Throwable throwable) {
        Logger.INSTANCE.debug("upsertRingtoneDB error: ");
    }
}
