package com.tellavex.funnysound.ringtone.ui.fragment.detailringtone;

final class DoNothingBooleanConsumer<T> implements g.b.q.d_2<Boolean> {
    public static final DoNothingBooleanConsumer INSTANCE = new DoNothingBooleanConsumer<>();

    @Override // g.b.q.d_2
    public final void a(Boolean value) {
    }
}
