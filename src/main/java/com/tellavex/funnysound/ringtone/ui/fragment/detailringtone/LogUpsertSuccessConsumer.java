/*
 * Success callback for upsertRingtone; it logs the row id returned by the save at info level
 * through a format string.
 */
package com.tellavex.funnysound.ringtone.ui.fragment.detailringtone;

import com.tellavex.funnysound.ringtone.util.Logger;
import io.reactivex.functions.Consumer;

final class LogUpsertSuccessConsumer<T> implements Consumer<Long> {
    public static final LogUpsertSuccessConsumer INSTANCE = new LogUpsertSuccessConsumer<>();

    @Override
    public final void accept(Long rowId) {
        Logger.INSTANCE.info("upsertRingtoneDB %s", rowId);
    }
}
