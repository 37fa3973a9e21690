/*
 * Supplies the ApiHelper binding by asking AppModule to turn an AppApiHelper into an ApiHelper.
 * get pulls the AppApiHelper from the provider and passes it through the null-checking proxy.
 */
package com.tellavex.funnysound.ringtone.di.database;

import com.tellavex.funnysound.ringtone.repository.api.ApiHelper;
import com.tellavex.funnysound.ringtone.repository.api.AppApiHelper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApiHelperFactory implements Factory<ApiHelper> {
	private final AppModule module;

	private final Provider<AppApiHelper> provider;

	public ApiHelperFactory(AppModule module, Provider<AppApiHelper> provider) {
		this.module = module;
		this.provider = provider;
	}

	public static ApiHelperFactory create(AppModule module, Provider<AppApiHelper> provider) {
		return new ApiHelperFactory(module, provider);
	}

	/**
	 * Calls provider.get on every invocation; this factory caches nothing itself.
	 */
	public static ApiHelper provideApiHelperFromProvider(AppModule module, Provider<AppApiHelper> provider) {
		return proxyProvideApiHelper(module, provider.get());
	}

	public static ApiHelper proxyProvideApiHelper(AppModule instance, AppApiHelper appApiHelper) {
		// A null result from the module is rejected with a NullPointerException carrying the
		// message below.
		return Preconditions.checkNotNull(instance.provideApiHelper(appApiHelper),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public ApiHelper get() {
		return provideApiHelperFromProvider(module, provider);
	}
}
