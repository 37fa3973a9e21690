/*
 * Supplies the Context binding by taking the MainApplication from its provider and handing it to
 * AppModule.provideContext, which returns the application itself.
 */
package com.tellavex.funnysound.ringtone.di.database;

import android.content.Context;

import com.tellavex.funnysound.ringtone.app.MainApplication;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextFactory implements Factory<Context> {
	private final AppModule module;

	private final Provider<MainApplication> provider;

	public ContextFactory(AppModule module, Provider<MainApplication> provider) {
		this.module = module;
		this.provider = provider;
	}

	public static ContextFactory create(AppModule module, Provider<MainApplication> provider) {
		return new ContextFactory(module, provider);
	}

	public static Context provideContextFromProvider(AppModule module, Provider<MainApplication> provider) {
		// The application provider is read on every get; in AppComponentImpl it wraps a fixed
		// instance, and the result is memoized there as well.
		return proxyProvideContext(module, provider.get());
	}

	public static Context proxyProvideContext(AppModule instance, MainApplication application) {
		// Null from the module becomes a NullPointerException.
		return Preconditions.checkNotNull(instance.provideContext(application),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public Context get() {
		return provideContextFromProvider(module, provider);
	}
}
