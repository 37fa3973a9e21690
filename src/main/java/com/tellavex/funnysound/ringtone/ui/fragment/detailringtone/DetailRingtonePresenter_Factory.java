/*
 * Dagger factory that builds a DetailRingtonePresenter from providers of the repository and the
 * scheduler provider. get asks each provider for a value at call time and constructs a new
 * presenter on every call, so no instance is cached here. create and provideInstance expose the
 * same steps as static entry points.
 */
package com.tellavex.funnysound.ringtone.ui.fragment.detailringtone;

import com.tellavex.funnysound.ringtone.repository.RingtoneRepository;
import com.tellavex.funnysound.ringtone.util.scheduler.SchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DetailRingtonePresenter_Factory implements Factory<DetailRingtonePresenter> {
  private final Provider<RingtoneRepository> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public DetailRingtonePresenter_Factory(Provider<RingtoneRepository> dataManagerProvider, Provider<SchedulerProvider> schedulerProviderProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public DetailRingtonePresenter get() {
    return provideInstance(dataManagerProvider, schedulerProviderProvider);
  }

  public static DetailRingtonePresenter_Factory create(
      Provider<RingtoneRepository> dataManagerProvider, Provider<SchedulerProvider> schedulerProviderProvider) {
    return new DetailRingtonePresenter_Factory(dataManagerProvider, schedulerProviderProvider);
  }

  public static DetailRingtonePresenter provideInstance(
      Provider<RingtoneRepository> dataManagerProvider, Provider<SchedulerProvider> schedulerProviderProvider) {
    // The repository is fetched before the scheduler provider, matching the presenter
    // constructor's parameter order.
    return new DetailRingtonePresenter(dataManagerProvider.get(), schedulerProviderProvider.get());
  }
}
