/*
 * Supplies the database file name from DatabaseModule and rejects null. It is not memoized, so
 * every get calls the module again, which returns the same constant.
 */
package com.tellavex.funnysound.ringtone.di.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseNameFactory implements Factory<String> {
	private final DatabaseModule module;

	public DatabaseNameFactory(DatabaseModule module) {
		this.module = module;
	}

	public static DatabaseNameFactory create(DatabaseModule module) {
		return new DatabaseNameFactory(module);
	}

	public static String provideDatabaseNameFromModule(DatabaseModule module) {
		return proxyProvideDatabaseName(module);
	}

	public static String proxyProvideDatabaseName(DatabaseModule instance) {
		return Preconditions.checkNotNull(instance.provideDatabaseName(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public String get() {
		return provideDatabaseNameFromModule(module);
	}
}
