package com.tellavex.funnysound.ringtone.ui.activity.splash;

import com.tellavex.funnysound.ringtone.repository.RingtoneRepository;
import com.tellavex.funnysound.ringtone.util.scheduler.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModelFactory implements Factory<SplashPresenter> {

    private final Provider<RingtoneRepository> dataManagerProvider;
    private final Provider<SchedulerProvider> repositoryProvider;

    public SplashViewModelFactory(Provider<RingtoneRepository> dataManagerProvider, Provider<SchedulerProvider> repositoryProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static SplashViewModelFactory create(Provider<RingtoneRepository> dataManagerProvider, Provider<SchedulerProvider> repositoryProvider) {
        return new SplashViewModelFactory(dataManagerProvider, repositoryProvider);
    }

    @Override
    public SplashPresenter get() {
        return newInstance(this.dataManagerProvider, this.repositoryProvider);
    }

    public static SplashPresenter newInstance(Provider<RingtoneRepository> dataManagerProvider, Provider<SchedulerProvider> repositoryProvider) {
        return new SplashPresenter(dataManagerProvider.get(), repositoryProvider.get());
    }
}
