/*
 * Orders FunnyRingInfo items ascending by getOrder using Kotlin's compareValues; T is cast without
 * a check, so any other element type throws ClassCastException.
 */
package com.tellavex.funnysound.ringtone.repository;

import com.tellavex.funnysound.ringtone.data.model.api.FunnyRingInfo;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class FunnyRingOrderComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return ComparisonsKt.compareValues(((FunnyRingInfo) t).getOrder(), ((FunnyRingInfo) t2).getOrder());
    }
}
