package com.tellavex.funnysound.ringtone.di.database;

import android.content.Context;

import com.tellavex.funnysound.ringtone.data.local.db.AppDatabase;

public final class DatabaseFactory implements f.b.c_2<AppDatabase> {
	private final DatabaseModule module;

	private final h.a.a<String> nameProvider;

	private final h.a.a<Context> contextProvider;

	public DatabaseFactory(DatabaseModule module, h.a.a<String> nameProvider, h.a.a<Context> contextProvider) {
		this.module = module;
		this.nameProvider = nameProvider;
		this.contextProvider = contextProvider;
	}

	public static DatabaseFactory create(DatabaseModule module, h.a.a<String> nameProvider,
			h.a.a<Context> contextProvider) {
		return new DatabaseFactory(module, nameProvider, contextProvider);
	}

	public static AppDatabase provideAppDatabaseFromProviders(DatabaseModule module, h.a.a<String> nameProvider,
			h.a.a<Context> contextProvider) {
		return proxyProvideAppDatabase(module, nameProvider.get(), contextProvider.get());
	}

	public static AppDatabase proxyProvideAppDatabase(DatabaseModule instance, String dbName, Context context) {
		return (AppDatabase) f.b.g_2.b(instance.provideAppDatabase(dbName, context),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public AppDatabase get() {
		return provideAppDatabaseFromProviders(module, nameProvider, contextProvider);
	}
}
