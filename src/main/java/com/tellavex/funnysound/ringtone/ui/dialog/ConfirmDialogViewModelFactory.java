/*
 * Dagger factory that builds a ConfirmDialogViewModel from two injected providers, one supplying a
 * repository and one a scheduler provider.
 */
package com.tellavex.funnysound.ringtone.ui.dialog;

import com.tellavex.funnysound.ringtone.repository.RingtoneRepository;
import com.tellavex.funnysound.ringtone.util.scheduler.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfirmDialogViewModelFactory implements Factory<ConfirmDialogViewModel> {
    private final Provider<RingtoneRepository> dataManagerSource;
    private final Provider<SchedulerProvider> schedulerProviderSource;

    public ConfirmDialogViewModelFactory(Provider<RingtoneRepository> dataManagerSource, Provider<SchedulerProvider> schedulerProviderSource) {
        this.dataManagerSource = dataManagerSource;
        this.schedulerProviderSource = schedulerProviderSource;
    }

    public static ConfirmDialogViewModelFactory create(Provider<RingtoneRepository> dataManagerSource, Provider<SchedulerProvider> schedulerProviderSource) {
        return new ConfirmDialogViewModelFactory(dataManagerSource, schedulerProviderSource);
    }

    /**
     * Each call invokes get on both providers, so every get on this factory builds a new view
     * model. Whether the dependencies are shared depends on how the providers are scoped.
     */
    public static ConfirmDialogViewModel newInstance(Provider<RingtoneRepository> dataManagerSource, Provider<SchedulerProvider> schedulerProviderSource) {
        return new ConfirmDialogViewModel(dataManagerSource.get(), schedulerProviderSource.get());
    }

    @Override
    public ConfirmDialogViewModel get() {
        return newInstance(dataManagerSource, schedulerProviderSource);
    }
}
