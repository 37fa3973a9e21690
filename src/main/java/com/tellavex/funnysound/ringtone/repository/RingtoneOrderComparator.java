/*
 * Orders Ringtone objects ascending by getOrder for DataCache.updateRingtones; elements that are
 * not Ringtone throw ClassCastException.
 */
package com.tellavex.funnysound.ringtone.repository;

import com.tellavex.funnysound.ringtone.data.model.other.Ringtone;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class RingtoneOrderComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return ComparisonsKt.compareValues(((Ringtone) t).getOrder(), ((Ringtone) t2).getOrder());
    }
}
