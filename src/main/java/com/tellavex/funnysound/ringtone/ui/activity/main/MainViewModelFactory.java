package com.tellavex.funnysound.ringtone.ui.activity.main;

import com.tellavex.funnysound.ringtone.repository.RingtoneRepository;
import com.tellavex.funnysound.ringtone.util.scheduler.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModelFactory implements Factory<MainPresenter> {

    private final Provider<RingtoneRepository> dataManagerProvider;
    private final Provider<SchedulerProvider> repositoryProvider;

    public MainViewModelFactory(Provider<RingtoneRepository> dataManagerProvider, Provider<SchedulerProvider> repositoryProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static MainViewModelFactory create(Provider<RingtoneRepository> dataManagerProvider, Provider<SchedulerProvider> repositoryProvider) {
        return new MainViewModelFactory(dataManagerProvider, repositoryProvider);
    }

    @Override
    public MainPresenter get() {
        return newInstance(this.dataManagerProvider, this.repositoryProvider);
    }

    public static MainPresenter newInstance(Provider<RingtoneRepository> dataManagerProvider, Provider<SchedulerProvider> repositoryProvider) {
        return new MainPresenter(dataManagerProvider.get(), repositoryProvider.get());
    }
}
