/*
 * Binds the Room database, its file name and the local data source interface.
 */
package com.tellavex.funnysound.ringtone.di.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.tellavex.funnysound.ringtone.data.local.db.AppDatabase;
import com.tellavex.funnysound.ringtone.data.local.db.RingtoneDataSource;
import com.tellavex.funnysound.ringtone.data.local.db.RingtoneLocalSource;

public final class DatabaseModule {
	public AppDatabase provideAppDatabase(String dbName, Context context) {
		RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(context, AppDatabase.class, dbName);
		// On a schema version change with no migration, Room drops and recreates the tables, and
		// the stored rows are lost.
		builder.fallbackToDestructiveMigration();
		// Turns off Room's check that rejects queries on the main thread.
		builder.allowMainThreadQueries();
		return builder.build();
	}

	public String provideDatabaseName() {
		return "funnysound.db";
	}

	public RingtoneDataSource provideDbHelper(RingtoneLocalSource appDbHelper) {
		return appDbHelper;
	}
}
