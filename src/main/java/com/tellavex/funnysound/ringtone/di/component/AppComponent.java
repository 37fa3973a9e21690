package com.tellavex.funnysound.ringtone.di.component;

import com.tellavex.funnysound.ringtone.app.MainApplication;
import com.tellavex.funnysound.ringtone.repository.AppRepository;
import com.tellavex.funnysound.ringtone.util.scheduler.SchedulerProvider;

public interface AppComponent extends f.a.b_2<MainApplication> {
	SchedulerProvider getNetworkHelper();
	AppRepository getDataManager();

	void a(MainApplication application);

	public interface Builder {
		Builder setApplication(MainApplication application);

		AppComponent build();
	}
}
