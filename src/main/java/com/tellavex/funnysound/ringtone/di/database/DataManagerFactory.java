package com.tellavex.funnysound.ringtone.di.database;

import com.tellavex.funnysound.ringtone.repository.AppRepository;
import com.tellavex.funnysound.ringtone.repository.RingtoneRepository;

public final class DataManagerFactory implements f.b.c_2<RingtoneRepository> {
	private final AppModule module;

	private final h.a.a<AppRepository> provider;

	public DataManagerFactory(AppModule module, h.a.a<AppRepository> provider) {
		this.module = module;
		this.provider = provider;
	}

	public static DataManagerFactory create(AppModule module, h.a.a<AppRepository> provider) {
		return new DataManagerFactory(module, provider);
	}

	public static RingtoneRepository provideDataManagerFromProvider(AppModule module, h.a.a<AppRepository> provider) {
		return proxyProvideDataManager(module, provider.get());
	}

	public static RingtoneRepository proxyProvideDataManager(AppModule instance, AppRepository appDataManager) {
		return (RingtoneRepository) f.b.g_2.b(instance.provideDataManager(appDataManager),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public RingtoneRepository get() {
		return provideDataManagerFromProvider(module, provider);
	}
}
