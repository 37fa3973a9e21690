package com.tellavex.funnysound.ringtone.di.database;

import android.content.Context;

import com.tellavex.funnysound.ringtone.app.MainApplication;

public final class ContextFactory implements f.b.c_2<Context> {
	private final AppModule module;

	private final h.a.a<MainApplication> provider;

	public ContextFactory(AppModule module, h.a.a<MainApplication> provider) {
		this.module = module;
		this.provider = provider;
	}

	public static ContextFactory create(AppModule module, h.a.a<MainApplication> provider) {
		return new ContextFactory(module, provider);
	}

	public static Context provideContextFromProvider(AppModule module, h.a.a<MainApplication> provider) {
		return proxyProvideContext(module, provider.get());
	}

	public static Context proxyProvideContext(AppModule instance, MainApplication application) {
		return (Context) f.b.g_2.b(instance.provideContext(application),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public Context get() {
		return provideContextFromProvider(module, provider);
	}
}
