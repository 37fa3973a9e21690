package com.tellavex.funnysound.ringtone.di.database;

public final class DatabaseNameFactory implements f.b.c_2<String> {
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
		return (String) f.b.g_2.b(instance.provideDatabaseName(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public String get() {
		return provideDatabaseNameFromModule(module);
	}
}
