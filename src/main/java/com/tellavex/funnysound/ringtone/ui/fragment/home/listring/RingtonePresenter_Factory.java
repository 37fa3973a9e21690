/*
 * Dagger factory for RingtonePresenter: create stores a repository provider and a scheduler
 * provider, and each get call passes them to newInstance. newInstance reads one value from each
 * provider and builds a new presenter. Nothing is cached here, so every get returns a separate
 * presenter.
 */
package com.tellavex.funnysound.ringtone.ui.fragment.home.listring;

import com.tellavex.funnysound.ringtone.repository.RingtoneRepository;
import com.tellavex.funnysound.ringtone.util.scheduler.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
		"unchecked",
		"rawtypes"
})

public final class RingtonePresenter_Factory implements Factory<RingtonePresenter> {
	private final Provider<RingtoneRepository> dataManagerProvider;

	private final Provider<SchedulerProvider> schedulerProvider;

	public RingtonePresenter_Factory(Provider<RingtoneRepository> dataManagerProvider,
									 Provider<SchedulerProvider> schedulerProvider) {
		this.dataManagerProvider = dataManagerProvider;
		this.schedulerProvider = schedulerProvider;
	}

	@Override
	public RingtonePresenter get() {
		return newInstance(dataManagerProvider, schedulerProvider);
	}

	public static RingtonePresenter_Factory create(Provider<RingtoneRepository> dataManagerProvider,
												   Provider<SchedulerProvider> schedulerProvider) {
		return new RingtonePresenter_Factory(dataManagerProvider, schedulerProvider);
	}

	// Reads each provider once per call; if either provider throws, no presenter is built.
	public static RingtonePresenter newInstance(Provider<RingtoneRepository> dataManagerProvider,
												Provider<SchedulerProvider> schedulerProvider) {
		return new RingtonePresenter(dataManagerProvider.get(), schedulerProvider.get());
	}
}
