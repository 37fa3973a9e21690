/*
 * Opens the Room database by reading a name and a context from their providers and handing both to
 * DatabaseModule.provideAppDatabase, then null-checking the result. Each get builds a new database
 * object, so AppComponentImpl wraps this factory in DoubleCheck to keep a single one.
 */
package com.tellavex.funnysound.ringtone.di.database;

import android.content.Context;

import com.tellavex.funnysound.ringtone.data.local.db.AppDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DatabaseFactory implements Factory<AppDatabase> {
	private final DatabaseModule module;

	private final Provider<String> nameProvider;

	private final Provider<Context> contextProvider;

	public DatabaseFactory(DatabaseModule module, Provider<String> nameProvider, Provider<Context> contextProvider) {
		this.module = module;
		this.nameProvider = nameProvider;
		this.contextProvider = contextProvider;
	}

	public static DatabaseFactory create(DatabaseModule module, Provider<String> nameProvider,
			Provider<Context> contextProvider) {
		return new DatabaseFactory(module, nameProvider, contextProvider);
	}

	public static AppDatabase provideAppDatabaseFromProviders(DatabaseModule module, Provider<String> nameProvider,
			Provider<Context> contextProvider) {
		// The name is read before the context; with the providers wired in AppComponentImpl these
		// give "funnysound.db" and the application.
		return proxyProvideAppDatabase(module, nameProvider.get(), contextProvider.get());
	}

	public static AppDatabase proxyProvideAppDatabase(DatabaseModule instance, String dbName, Context context) {
		return Preconditions.checkNotNull(instance.provideAppDatabase(dbName, context),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public AppDatabase get() {
		return provideAppDatabaseFromProviders(module, nameProvider, contextProvider);
	}
}
