/*
 * Room database type whose one DAO accessor, getRingtoneDao, is implemented by AppDatabase_Impl.
 */
package com.tellavex.funnysound.ringtone.data.local.db;

import androidx.room.RoomDatabase;

import com.tellavex.funnysound.ringtone.data.local.db.dao.RingtoneDao;

public abstract class AppDatabase extends RoomDatabase {
	public abstract RingtoneDao getRingtoneDao();
}
