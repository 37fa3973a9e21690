/*
 * Declares the application-wide graph. It exposes the scheduler provider and the repository,
 * injects MainApplication, and is created through a Builder that must receive the application
 * before build.
 */
package com.tellavex.funnysound.ringtone.di.component;

import com.tellavex.funnysound.ringtone.app.MainApplication;
import com.tellavex.funnysound.ringtone.repository.AppRepository;
import com.tellavex.funnysound.ringtone.util.scheduler.SchedulerProvider;
import dagger.android.AndroidInjector;

public interface AppComponent extends AndroidInjector<MainApplication> {
	SchedulerProvider getSchedulerProvider();
	AppRepository getDataManager();

	void inject(MainApplication application);

	public interface Builder {
		Builder setApplication(MainApplication application);

		AppComponent build();
	}
}
