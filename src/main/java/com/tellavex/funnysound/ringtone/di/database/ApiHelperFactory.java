package com.tellavex.funnysound.ringtone.di.database;

import com.tellavex.funnysound.ringtone.repository.api.ApiHelper;
import com.tellavex.funnysound.ringtone.repository.api.AppApiHelper;

public final class ApiHelperFactory implements f.b.c_2<ApiHelper> {
	private final AppModule module;

	private final h.a.a<AppApiHelper> provider;

	public ApiHelperFactory(AppModule module, h.a.a<AppApiHelper> provider) {
		this.module = module;
		this.provider = provider;
	}

	public static ApiHelperFactory create(AppModule module, h.a.a<AppApiHelper> provider) {
		return new ApiHelperFactory(module, provider);
	}

	public static ApiHelper provideApiHelperFromProvider(AppModule module, h.a.a<AppApiHelper> provider) {
		return proxyProvideApiHelper(module, provider.get());
	}

	public static ApiHelper proxyProvideApiHelper(AppModule instance, AppApiHelper appApiHelper) {
		return (ApiHelper) f.b.g_2.b(instance.provideApiHelper(appApiHelper),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public ApiHelper get() {
		return provideApiHelperFromProvider(module, provider);
	}
}
