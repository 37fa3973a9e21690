/*
 * Declares the ringtone persistence contract: reactive reads of all favorites, of their ids, and
 * of one ringtone by id, plus blocking insert, delete and update of a single Ringtone.
 */
package com.tellavex.funnysound.ringtone.data.local.db.dao;

import com.tellavex.funnysound.ringtone.data.model.other.Ringtone;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

public interface RingtoneDao {
    Single<List<Ringtone>> getFavorites();

    Maybe<List<String>> getFavoriteIds();

    long insertGetId(Ringtone uRingtone);

    void delete(Ringtone uRingtone);

    int update(Ringtone uRingtone);

    Single<Ringtone> findById(String uId);
}
