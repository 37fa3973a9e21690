package com.tellavex.funnysound.ringtone.ui.fragment.detailringtone;

import com.tellavex.funnysound.ringtone.util.Logger;

final class LogUpsertSuccessConsumer<T> implements g.b.q.d_2<Long> {
    public static final LogUpsertSuccessConsumer INSTANCE = new LogUpsertSuccessConsumer<>();

    @Override // g.b.q.d_2
    public final void a(Long rowId) {
        Logger.INSTANCE.info("upsertRingtoneDB %s", rowId);
    }
}
