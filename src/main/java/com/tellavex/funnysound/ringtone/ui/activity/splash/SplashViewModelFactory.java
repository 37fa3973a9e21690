/*
 * Dagger factory that builds a SplashPresenter from a repository and a scheduler provider. The
 * Providers are kept unresolved and are read only inside newInstance, so each get() call resolves
 * both again and returns a new presenter. The static create and newInstance methods allow building
 * without holding a factory instance.
 */
package com.tellavex.funnysound.ringtone.ui.activity.splash;

import com.tellavex.funnysound.ringtone.repository.RingtoneRepository;
import com.tellavex.funnysound.ringtone.util.scheduler.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModelFactory implements Factory<SplashPresenter> {

    private final Provider<RingtoneRepository> dataManagerProvider;
    private final Provider<SchedulerProvider> schedulerProvider;

    public SplashViewModelFactory(Provider<RingtoneRepository> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public static SplashViewModelFactory create(Provider<RingtoneRepository> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider) {
        return new SplashViewModelFactory(dataManagerProvider, schedulerProvider);
    }

    @Override
    public SplashPresenter get() {
        // Hands over the stored providers; resolution happens in newInstance.
        return newInstance(this.dataManagerProvider, this.schedulerProvider);
    }

    public static SplashPresenter newInstance(Provider<RingtoneRepository> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider) {
        // Argument order follows SplashPresenter's constructor: repository first, then scheduler.
        return new SplashPresenter(dataManagerProvider.get(), schedulerProvider.get());
    }
}
