/*
 * Dagger factory for PolicyViewModel that holds providers rather than instances and resolves them
 * on each request. Each call to get therefore builds a new view model from whatever the providers
 * return at that moment.
 */
package com.tellavex.funnysound.ringtone.ui.fragment.policy;

import com.tellavex.funnysound.ringtone.repository.RingtoneRepository;
import com.tellavex.funnysound.ringtone.util.scheduler.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PolicyViewModelFactory implements Factory<PolicyViewModel> {
    private final Provider<RingtoneRepository> dataManagerSource;
    private final Provider<SchedulerProvider> schedulerProviderSource;

    public PolicyViewModelFactory(Provider<RingtoneRepository> dataManagerSource, Provider<SchedulerProvider> schedulerProviderSource) {
        this.dataManagerSource = dataManagerSource;
        this.schedulerProviderSource = schedulerProviderSource;
    }

    public static PolicyViewModelFactory create(Provider<RingtoneRepository> dataManagerSource, Provider<SchedulerProvider> schedulerProviderSource) {
        return new PolicyViewModelFactory(dataManagerSource, schedulerProviderSource);
    }

    /**
     * Resolves both providers here, repository first, so the constructor receives instances rather
     * than providers.
     */
    public static PolicyViewModel newInstance(Provider<RingtoneRepository> dataManagerSource, Provider<SchedulerProvider> schedulerProviderSource) {
        return new PolicyViewModel(dataManagerSource.get(), schedulerProviderSource.get());
    }

    @Override
    public PolicyViewModel get() {
        return newInstance(dataManagerSource, schedulerProviderSource);
    }
}
