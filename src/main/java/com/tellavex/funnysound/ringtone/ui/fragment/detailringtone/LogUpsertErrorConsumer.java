package com.tellavex.funnysound.ringtone.ui.fragment.detailringtone;

import com.tellavex.funnysound.ringtone.util.Logger;

final class LogUpsertErrorConsumer<T> implements g.b.q.d_2<Throwable> {
    public static final LogUpsertErrorConsumer INSTANCE = new LogUpsertErrorConsumer<>();

    @Override // g.b.q.d_2
    public final void a(Throwable throwable) {
        Logger.INSTANCE.debug("upsertRingtoneDB error: ");
    }
}
