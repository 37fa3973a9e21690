/*
 * Concrete Room database for the single ringtone table. createOpenHelper gives Room a delegate
 * that creates, drops, opens and validates the schema at version 1, and wraps it in the configured
 * SQLite open helper. createInvalidationTracker registers the ringtone table for change
 * observation. clearAllTables empties that table inside a transaction. getRingtoneDao lazily
 * builds one RingtoneDaoImpl that all callers share.
 */
package com.tellavex.funnysound.ringtone.data.local.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.tellavex.funnysound.ringtone.data.local.db.dao.RingtoneDao;
import com.tellavex.funnysound.ringtone.data.local.db.dao.RingtoneDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
	/**
	 * Marked volatile so a DAO published inside the synchronized block is visible to threads that
	 * read it on the unlocked fast path of getRingtoneDao.
	 */
	private volatile RingtoneDao ringtoneDao;

	@Override
	protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
		// The 1 passed to Delegate is the schema version. RoomOpenHelper compares it with the
		// file's version to decide whether to create, migrate or simply open.
		RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
			@Override
			public void createAllTables(SupportSQLiteDatabase _db) {
				// id_ringtone is the text primary key, and every column is NOT NULL. These
				// definitions must match the checks in onValidateSchema, or opening fails
				// validation.
				_db.execSQL("CREATE TABLE IF NOT EXISTS `ringtone` (`id_ringtone` TEXT NOT NULL, `cateId` TEXT NOT NULL, `name_ringtone` TEXT NOT NULL, `url` TEXT NOT NULL, `imgUrl` TEXT NOT NULL, `file` TEXT NOT NULL, `isOnline` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL, PRIMARY KEY(`id_ringtone`))");
				// room_master_table stores the identity hash in the row with id 42. RoomOpenHelper
				// reads that row on open and compares it with the hash passed to its constructor
				// to detect a changed schema.
				_db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
				_db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '13dc96d7528e790fa815df58ce2b28f3')");
			}

			@Override
			public void dropAllTables(SupportSQLiteDatabase _db) {
				// Drops only the ringtone table, then tells each registered callback that a
				// destructive migration happened. The dropped rows are not kept.
				_db.execSQL("DROP TABLE IF EXISTS `ringtone`");
				if (mCallbacks != null) {
					for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
						mCallbacks.get(_i).onDestructiveMigration(_db);
					}
				}
			}

			@Override
			protected void onCreate(SupportSQLiteDatabase _db) {
				if (mCallbacks != null) {
					for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
						mCallbacks.get(_i).onCreate(_db);
					}
				}
			}

			@Override
			public void onOpen(SupportSQLiteDatabase _db) {
				// The database is stored and the invalidation tracker initialised before user
				// callbacks run, so those callbacks can already query through Room.
				mDatabase = _db;
				internalInitInvalidationTracker(_db);
				if (mCallbacks != null) {
					for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
						mCallbacks.get(_i).onOpen(_db);
					}
				}
			}

			@Override
			public void onPostMigrate(SupportSQLiteDatabase _db) {
			}

			@Override
			public void onPreMigrate(SupportSQLiteDatabase _db) {
				// Removes FTS sync triggers before any migration step runs, so migrations never
				// see them.
				DBUtil.dropFtsSyncTriggers(_db);
			}

			@Override
			protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
				// Builds the expected shape of the ringtone table. The fourth Column argument is
				// the primary key position: 1 for id_ringtone and 0 for every other column.
				final HashMap<String, TableInfo.Column> _columnsRingtone = new HashMap<String, TableInfo.Column>(8);
				_columnsRingtone.put("id_ringtone", new TableInfo.Column("id_ringtone", "TEXT", true, 1, null, 1));
				_columnsRingtone.put("cateId", new TableInfo.Column("cateId", "TEXT", true, 0, null, 1));
				_columnsRingtone.put("name_ringtone", new TableInfo.Column("name_ringtone", "TEXT", true, 0, null, 1));
				_columnsRingtone.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
				_columnsRingtone.put("imgUrl", new TableInfo.Column("imgUrl", "TEXT", true, 0, null, 1));
				_columnsRingtone.put("file", new TableInfo.Column("file", "TEXT", true, 0, null, 1));
				_columnsRingtone.put("isOnline", new TableInfo.Column("isOnline", "INTEGER", true, 0, null, 1));
				_columnsRingtone.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0, null, 1));
				// Both sets are empty because the table declares no foreign keys or indices. An
				// index found in the file would therefore fail the equals check below.
				final HashSet<TableInfo.ForeignKey> _foreignKeysRingtone = new HashSet<TableInfo.ForeignKey>(0);
				final HashSet<TableInfo.Index> _indicesRingtone = new HashSet<TableInfo.Index>(0);
				final TableInfo _infoRingtone = new TableInfo("ringtone", _columnsRingtone, _foreignKeysRingtone, _indicesRingtone);
				final TableInfo _existingRingtone = TableInfo.read(_db, "ringtone");
				// Any difference in a column's type, nullability or key position fails validation,
				// and the message includes both the expected and found descriptions.
				if (!_infoRingtone.equals(_existingRingtone)) {
					return new RoomOpenHelper.ValidationResult(false, "ringtone(com.tellavex.funnysound.ringtone.data.model.other.Ringtone).\n"
						+ " Expected:\n" + _infoRingtone + "\n"
						+ " Found:\n" + _existingRingtone);
				}
				return new RoomOpenHelper.ValidationResult(true, null);
			}
		}, "13dc96d7528e790fa815df58ce2b28f3", "6dcf550cd0512dcca68ff2d1aa7991e8");
		final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
		_sqliteConfigBuilder.name(configuration.name);
		_sqliteConfigBuilder.callback(openHelper);
		final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
		// The helper is built through the configuration's factory, so the open-helper
		// implementation chosen when the database was built is the one used.
		final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
		return _helper;
	}

	@Override
	protected InvalidationTracker createInvalidationTracker() {
		final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
		final HashMap<String, Set<String>> _viewTablesMap = new HashMap<String, Set<String>>(0);
		// Both maps are empty because there are no FTS shadow tables and no views, leaving
		// "ringtone" as the only observed table.
		return new InvalidationTracker(this, _shadowTablesMap, _viewTablesMap, "ringtone");
	}

	@Override
	public void clearAllTables() {
		// The delete runs synchronously, so calling this on the main thread throws.
		super.assertNotMainThread();
		final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
		try {
			super.beginTransaction();
			// Deletes the rows but keeps the table and its schema. The finally block always ends
			// the transaction, and the delete commits only if setTransactionSuccessful was
			// reached.
			_db.execSQL("DELETE FROM `ringtone`");
			super.setTransactionSuccessful();
		} finally {
			super.endTransaction();
		}
	}

	@Override
	public RingtoneDao getRingtoneDao() {

		// Double-checked locking: once the DAO exists this fast path skips the lock, and the
		// second null check inside the lock stops two threads from each creating a DAO.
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
