/*
 * Dagger factory that builds HomeViewModel from a repository provider and a scheduler provider.
 * create wraps the two providers, and each get call goes through newInstance, which asks both
 * providers for a value and constructs a new view model. Nothing is cached here, so separate get
 * calls never return the same instance.
 */
package com.tellavex.funnysound.ringtone.ui.fragment.home.homepage;

import com.tellavex.funnysound.ringtone.repository.RingtoneRepository;
import com.tellavex.funnysound.ringtone.util.scheduler.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<RingtoneRepository> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public HomeViewModel_Factory(Provider<RingtoneRepository> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static HomeViewModel_Factory create(Provider<RingtoneRepository> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new HomeViewModel_Factory(dataManagerProvider, schedulerProvider);
  }

  // Reads each provider on every call; whether the returned objects are shared depends on the
  // providers.
  public static HomeViewModel newInstance(Provider<RingtoneRepository> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new HomeViewModel(dataManagerProvider.get(), schedulerProvider.get());
  }

  @Override
  public HomeViewModel get() {
    return newInstance(dataManagerProvider, schedulerProvider);
  }
}
