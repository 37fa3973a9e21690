/*
 * Supplies the dependency graph with a RingtoneDataSource: get() pulls a RingtoneLocalSource from
 * the injected provider and hands it to provideDb, which passes it to
 * DatabaseModule.provideDbHelper, checks it is non-null and returns that same object as the data
 * source.
 */
package com.tellavex.funnysound.ringtone.di.database;

import com.tellavex.funnysound.ringtone.data.local.db.RingtoneDataSource;
import com.tellavex.funnysound.ringtone.data.local.db.RingtoneLocalSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LocalDbFactory implements Factory<RingtoneDataSource> {
  private final DatabaseModule module;

  private final Provider<RingtoneLocalSource> dbProvider;

  public LocalDbFactory(DatabaseModule module, Provider<RingtoneLocalSource> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public RingtoneDataSource get() {
    return provideInstance(module, dbProvider);
  }

  public static LocalDbFactory create(DatabaseModule module,
      Provider<RingtoneLocalSource> dbProvider) {
    return new LocalDbFactory(module, dbProvider);
  }

  public static RingtoneDataSource provideInstance(DatabaseModule module,
      Provider<RingtoneLocalSource> dbProvider) {
    // Each call to get() asks the provider again, so whether the same instance comes back depends
    // on the provider's scope.
    return provideDb(module, dbProvider.get());
  }

  public static RingtoneDataSource provideDb(DatabaseModule instance, RingtoneLocalSource db) {
    instance.provideDbHelper(db);
    // A null from the provider fails here with this message rather than reaching injection
    // targets, though provideDbHelper has already received it.
    Preconditions.checkNotNull(db, "Cannot return null from a non-@Nullable @Provides method");
    return db;
  }
}
