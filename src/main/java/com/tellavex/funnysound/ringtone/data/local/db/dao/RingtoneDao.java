package com.tellavex.funnysound.ringtone.data.local.db.dao;

import com.tellavex.funnysound.ringtone.data.model.other.Ringtone;

import g.b.b_2;
import g.b.i_2;

import java.util.List;

public interface RingtoneDao {
    i_2<List<Ringtone>> getFavorites();

    b_2<List<String>> getFavoriteIds();

    long insertGetId(Ringtone uRingtone);

    void delete(Ringtone uRingtone);

    int update(Ringtone uRingtone);

    i_2<Ringtone> findById(String uId);
}
