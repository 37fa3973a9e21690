/*
 * Dagger factory that builds a MainPresenter from a repository and a scheduler provider. Both the
 * instance method get() and the static newInstance resolve each Provider only when a presenter is
 * being built. As a result, every call yields a new MainPresenter, and the providers are not
 * consulted while the factory is constructed or created.
 */
package com.tellavex.funnysound.ringtone.ui.activity.main;

import com.tellavex.funnysound.ringtone.repository.RingtoneRepository;
import com.tellavex.funnysound.ringtone.util.scheduler.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModelFactory implements Factory<MainPresenter> {

    private final Provider<RingtoneRepository> dataManagerProvider;
    private final Provider<SchedulerProvider> schedulerProvider;

    public MainViewModelFactory(Provider<RingtoneRepository> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public static MainViewModelFactory create(Provider<RingtoneRepository> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider) {
        return new MainViewModelFactory(dataManagerProvider, schedulerProvider);
    }

    @Override
    public MainPresenter get() {
        // Passes the providers on rather than values, so newInstance resolves them again on each
        // call.
        return newInstance(this.dataManagerProvider, this.schedulerProvider);
    }

    public static MainPresenter newInstance(Provider<RingtoneRepository> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider) {
        // The repository is resolved first and the scheduler second, matching MainPresenter's
        // constructor parameter order.
        return new MainPresenter(dataManagerProvider.get(), schedulerProvider.get());
    }
}
