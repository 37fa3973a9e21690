package com.tellavex.funnysound.ringtone.data.local.db;

import com.tellavex.funnysound.ringtone.data.model.other.Ringtone;

import g.b.b_2;
import g.b.i_2;

import java.util.List;

public interface RingtoneDataSource {

	i_2<Ringtone> getById(String id);

	i_2<List<Ringtone>> getAll();

	i_2<Boolean> delete(Ringtone ringtone);

	b_2<List<String>> getIds();

	i_2<Long> update(Ringtone ringtone);

	i_2<Long> save(Ringtone ringtone);

}
