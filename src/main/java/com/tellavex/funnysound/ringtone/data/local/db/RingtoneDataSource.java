/*
 * Reactive contract for storing ringtones. Lookups and writes return RxJava Single or Maybe, so
 * the work runs on subscription and results arrive asynchronously.
 */
package com.tellavex.funnysound.ringtone.data.local.db;

import com.tellavex.funnysound.ringtone.data.model.other.Ringtone;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

public interface RingtoneDataSource {

	Single<Ringtone> getById(String id);

	Single<List<Ringtone>> getAll();

	Single<Boolean> delete(Ringtone ringtone);

	Maybe<List<String>> getIds();

	Single<Long> update(Ringtone ringtone);

	Single<Long> save(Ringtone ringtone);

}
