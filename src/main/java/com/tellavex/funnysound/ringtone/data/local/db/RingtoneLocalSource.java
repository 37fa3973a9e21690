package com.tellavex.funnysound.ringtone.data.local.db;

import com.tellavex.funnysound.ringtone.data.model.other.Ringtone;

import g.b.b_2;
import g.b.i_2;

import java.util.List;

public final class RingtoneLocalSource implements RingtoneDataSource {

	private final AppDatabase database;

	public RingtoneLocalSource(AppDatabase mAppDatabase) {
		this.database = mAppDatabase;
	}


	@Override
	public i_2<Ringtone> getById(String id) {

		return database.getRingtoneDao().findById(id);
	}

	@Override
	public i_2<List<Ringtone>> getAll() {
		return database.getRingtoneDao().getFavorites();
	}

	@Override
	public i_2<Boolean> delete(Ringtone ringtone) {
		return i_2.d(() -> {
			database.getRingtoneDao().delete(ringtone);
			return true;
		});
	}

	public i_2<Long> insertRingtone(Ringtone ringtone) {
		return i_2.d(() -> database.getRingtoneDao().insertGetId(ringtone));
	}

	@Override
	public i_2<Long> update(Ringtone ringtone) {

		return i_2.d(() -> (long) database.getRingtoneDao().update(ringtone));
	}

	@Override
	public b_2<List<String>> getIds() {
		return database.getRingtoneDao().getFavoriteIds();
	}

	// inserts right away; an id of -1 means the insert was ignored, so an update is returned instead
	@Override
	public i_2<Long> save(Ringtone ringtone) {

		i_2<Long> insertedId = insertRingtone(ringtone);
		Long id = insertedId.b();
		return id != null && id == -1L ? update(ringtone) : insertedId;

	}

}
