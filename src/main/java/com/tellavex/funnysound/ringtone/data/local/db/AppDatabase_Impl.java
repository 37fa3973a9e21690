package com.tellavex.funnysound.ringtone.data.local.db;

import androidx.room.h_2;
import androidx.room.m;
import androidx.room.u.f_2;

import com.tellavex.funnysound.ringtone.data.local.db.dao.RingtoneDao;
import com.tellavex.funnysound.ringtone.data.local.db.dao.RingtoneDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
	private volatile RingtoneDao ringtoneDao;

	@Override
	protected c.s.a.c_2 f(androidx.room.a configuration) {
		m openHelper = new m(configuration, new m.a(1) {
			@Override
			public void a(c.s.a.b_2 _db) {
				_db.s("CREATE TABLE IF NOT EXISTS `ringtone` (`id_ringtone` TEXT NOT NULL, `cateId` TEXT NOT NULL, `name_ringtone` TEXT NOT NULL, `url` TEXT NOT NULL, `imgUrl` TEXT NOT NULL, `file` TEXT NOT NULL, `isOnline` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL, PRIMARY KEY(`id_ringtone`))");
				_db.s("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
				_db.s("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '13dc96d7528e790fa815df58ce2b28f3')");
			}

			@Override
			public void b(c.s.a.b_2 _db) {
				_db.s("DROP TABLE IF EXISTS `ringtone`");
				if (g != null) {
					for (int _i = 0, _size = g.size(); _i < _size; _i++) {
						g.get(_i).b(_db);
					}
				}
			}

			@Override
			protected void c(c.s.a.b_2 _db) {
				if (g != null) {
					for (int _i = 0, _size = g.size(); _i < _size; _i++) {
						g.get(_i).a(_db);
					}
				}
			}

			@Override
			public void d(c.s.a.b_2 _db) {
				a_4 = _db;
				m(_db);
				if (g != null) {
					for (int _i = 0, _size = g.size(); _i < _size; _i++) {
						g.get(_i).c(_db);
					}
				}
			}

			@Override
			public void e(c.s.a.b_2 _db) {
			}

			@Override
			public void f(c.s.a.b_2 _db) {
				androidx.room.u.c_2.a(_db);
			}

			@Override
			protected m.b_2 g(c.s.a.b_2 _db) {
				final HashMap<String, f_2.a> _columnsRingtone = new HashMap<String, f_2.a>(8);
				_columnsRingtone.put("id_ringtone", new f_2.a("id_ringtone", "TEXT", true, 1, null, 1));
				_columnsRingtone.put("cateId", new f_2.a("cateId", "TEXT", true, 0, null, 1));
				_columnsRingtone.put("name_ringtone", new f_2.a("name_ringtone", "TEXT", true, 0, null, 1));
				_columnsRingtone.put("url", new f_2.a("url", "TEXT", true, 0, null, 1));
				_columnsRingtone.put("imgUrl", new f_2.a("imgUrl", "TEXT", true, 0, null, 1));
				_columnsRingtone.put("file", new f_2.a("file", "TEXT", true, 0, null, 1));
				_columnsRingtone.put("isOnline", new f_2.a("isOnline", "INTEGER", true, 0, null, 1));
				_columnsRingtone.put("isFavorite", new f_2.a("isFavorite", "INTEGER", true, 0, null, 1));
				final HashSet<f_2.b_2> _foreignKeysRingtone = new HashSet<f_2.b_2>(0);
				final HashSet<f_2.d_2> _indicesRingtone = new HashSet<f_2.d_2>(0);
				final f_2 _infoRingtone = new f_2("ringtone", _columnsRingtone, _foreignKeysRingtone, _indicesRingtone);
				final f_2 _existingRingtone = f_2.a(_db, "ringtone");
				if (!_infoRingtone.equals(_existingRingtone)) {
					return new m.b_2(false, "ringtone(com.tellavex.funnysound.ringtone.data.model.other.Ringtone).\n"
						+ " Expected:\n" + _infoRingtone + "\n"
						+ " Found:\n" + _existingRingtone);
				}
				return new m.b_2(true, null);
			}
		}, "13dc96d7528e790fa815df58ce2b28f3", "6dcf550cd0512dcca68ff2d1aa7991e8");
		final c.s.a.c_2.b_2.a _sqliteConfigBuilder = c.s.a.c_2.b_2.a(configuration.b);
		_sqliteConfigBuilder.c(configuration.c);
		_sqliteConfigBuilder.b(openHelper);
		final c.s.a.c_2.b_2 _sqliteConfig = _sqliteConfigBuilder.a();
		final c.s.a.c_2 _helper = configuration.a.a(_sqliteConfig);
		return _helper;
	}

	@Override
	protected h_2 e() {
		final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
		final HashMap<String, Set<String>> _viewTablesMap = new HashMap<String, Set<String>>(0);
		return new h_2(this, _shadowTablesMap, _viewTablesMap, "ringtone");
	}

	@Override
	public RingtoneDao getRingtoneDao() {
		if (ringtoneDao != null) {
			return ringtoneDao;
		} else {
			synchronized(this) {
				if(ringtoneDao == null) {
					ringtoneDao = new RingtoneDaoImpl(this);
				}
				return ringtoneDao;
			}
		}
	}
}
