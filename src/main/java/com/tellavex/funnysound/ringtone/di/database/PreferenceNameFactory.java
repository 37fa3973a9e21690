package com.tellavex.funnysound.ringtone.di.database;

public final class PreferenceNameFactory implements f.b.c_2<String> {
	private final AppModule module;

	public PreferenceNameFactory(AppModule module) {
		this.module = module;
	}

	public static PreferenceNameFactory create(AppModule module) {
		return new PreferenceNameFactory(module);
	}

	public static String providePreferenceNameFromModule(AppModule module) {
		return proxyProvidePreferenceName(module);
	}

	public static String proxyProvidePreferenceName(AppModule instance) {
		return (String) f.b.g_2.b(instance.providePreferenceName(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public String get() {
		return providePreferenceNameFromModule(module);
	}
}
