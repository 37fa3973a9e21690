/*
 * Ignores boolean success values, serving as the success callback for database deletes in
 * toggleRingtoneInDb.
 */
package com.tellavex.funnysound.ringtone.ui.fragment.detailringtone;

import io.reactivex.functions.Consumer;

final class DoNothingBooleanConsumer<T> implements Consumer<Boolean> {
    public static final DoNothingBooleanConsumer INSTANCE = new DoNothingBooleanConsumer<>();

    @Override
    public final void accept(Boolean value) {
    }
}
