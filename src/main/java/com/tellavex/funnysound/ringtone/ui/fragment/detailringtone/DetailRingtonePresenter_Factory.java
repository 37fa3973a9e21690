package com.tellavex.funnysound.ringtone.ui.fragment.detailringtone;

import com.tellavex.funnysound.ringtone.repository.RingtoneRepository;
import com.tellavex.funnysound.ringtone.util.scheduler.SchedulerProvider;

public final class DetailRingtonePresenter_Factory implements f.b.c_2<DetailRingtonePresenter> {
  private final h.a.a<RingtoneRepository> dataManagerProvider;

  private final h.a.a<SchedulerProvider> schedulerProviderProvider;

  public DetailRingtonePresenter_Factory(h.a.a<RingtoneRepository> dataManagerProvider, h.a.a<SchedulerProvider> schedulerProviderProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public DetailRingtonePresenter get() {
    return provideInstance(dataManagerProvider, schedulerProviderProvider);
  }

  public static DetailRingtonePresenter_Factory create(
      h.a.a<RingtoneRepository> dataManagerProvider, h.a.a<SchedulerProvider> schedulerProviderProvider) {
    return new DetailRingtonePresenter_Factory(dataManagerProvider, schedulerProviderProvider);
  }

  public static DetailRingtonePresenter provideInstance(
      h.a.a<RingtoneRepository> dataManagerProvider, h.a.a<SchedulerProvider> schedulerProviderProvider) {
    return new DetailRingtonePresenter(dataManagerProvider.get(), schedulerProviderProvider.get());
  }
}
