package com.tellavex.funnysound.ringtone.repository;

import com.tellavex.funnysound.ringtone.data.model.api.FunnyRingInfo;

import java.util.Comparator;

public final class FunnyRingOrderComparator<T> implements Comparator<T> {
    @Override // java.util.Comparator
    public final int compare(T t, T t2) {
        return i.z.a.a(((FunnyRingInfo) t).getOrder(), ((FunnyRingInfo) t2).getOrder());
    }
}
