/*
 * Exposes the AppRepository as a RingtoneRepository. get fetches the repository from its provider,
 * passes it through AppModule.provideDataManager, which returns it unchanged, and then null-checks
 * the result.
 */
package com.tellavex.funnysound.ringtone.di.database;

import com.tellavex.funnysound.ringtone.repository.AppRepository;
import com.tellavex.funnysound.ringtone.repository.RingtoneRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DataManagerFactory implements Factory<RingtoneRepository> {
	private final AppModule module;

	private final Provider<AppRepository> provider;

	public DataManagerFactory(AppModule module, Provider<AppRepository> provider) {
		this.module = module;
		this.provider = provider;
	}

	public static DataManagerFactory create(AppModule module, Provider<AppRepository> provider) {
		return new DataManagerFactory(module, provider);
	}

	public static RingtoneRepository provideDataManagerFromProvider(AppModule module, Provider<AppRepository> provider) {
		// Because the module returns its argument, the RingtoneRepository is the very object the
		// AppRepository provider yields; in AppComponentImpl that is one shared instance.
		return proxyProvideDataManager(module, provider.get());
	}

	public static RingtoneRepository proxyProvideDataManager(AppModule instance, AppRepository appDataManager) {
		return Preconditions.checkNotNull(instance.provideDataManager(appDataManager),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public RingtoneRepository get() {
		return provideDataManagerFromProvider(module, provider);
	}
}
