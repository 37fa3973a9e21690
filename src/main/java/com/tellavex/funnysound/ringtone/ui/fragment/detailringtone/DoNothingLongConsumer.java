package com.tellavex.funnysound.ringtone.ui.fragment.detailringtone;

final class DoNothingLongConsumer<T> implements g.b.q.d_2<Long> {
    public static final DoNothingLongConsumer INSTANCE = new DoNothingLongConsumer<>();

    @Override // g.b.q.d_2
    public final void a(Long value) {
    }
}
