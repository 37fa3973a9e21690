/*
 * Ignores row ids returned by saves, serving as the success callback for saves in
 * toggleRingtoneInDb.
 */
package com.tellavex.funnysound.ringtone.ui.fragment.detailringtone;

import io.reactivex.functions.Consumer;

final class DoNothingLongConsumer<T> implements Consumer<Long> {
    public static final DoNothingLongConsumer INSTANCE = new DoNothingLongConsumer<>();

    @Override
    public final void accept(Long value) {
    }
}
