/*
 * Implements RingtoneDataSource on top of the Room database. Reads return the DAO's reactive
 * queries directly. Delete, insert and update wrap the DAO's blocking calls in
 * Single.fromCallable, so they run only when subscribed, on whatever scheduler the caller chooses.
 */
package com.tellavex.funnysound.ringtone.data.local.db;

import com.tellavex.funnysound.ringtone.data.model.other.Ringtone;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

public final class RingtoneLocalSource implements RingtoneDataSource {

	private final AppDatabase database;

	public RingtoneLocalSource(AppDatabase mAppDatabase) {
		this.database = mAppDatabase;
	}


	@Override
	public Single<Ringtone> getById(String id) {

		return database.getRingtoneDao().findById(id);
	}

	@Override
	public Single<List<Ringtone>> getAll() {
		// Returns the DAO's favorites query rather than every row in the table.
		return database.getRingtoneDao().getFavorites();
	}

	@Override
	public Single<Boolean> delete(Ringtone ringtone) {
		return Single.fromCallable(() -> {
			database.getRingtoneDao().delete(ringtone);
			// Yields true whenever the DAO call returns; an exception thrown by the delete reaches
			// the subscriber as an error.
			return true;
		});
	}

	public Single<Long> insertRingtone(Ringtone ringtone) {
		return Single.fromCallable(() -> database.getRingtoneDao().insertGetId(ringtone));
	}

	@Override
	public Single<Long> update(Ringtone ringtone) {

		// The DAO's int result is widened to long to fit the Single<Long> contract.
		return Single.fromCallable(() -> (long) database.getRingtoneDao().update(ringtone));
	}

	@Override
	public Maybe<List<String>> getIds() {
		return database.getRingtoneDao().getFavoriteIds();
	}

	// inserts on subscription; an id of -1 means the insert was ignored, so an update is returned instead
	@Override
	public Single<Long> save(Ringtone ringtone) {

		Single<Long> insertedId = insertRingtone(ringtone);
		return insertedId.flatMap(id -> id == -1L ? update(ringtone) : Single.just(id));

	}

}
