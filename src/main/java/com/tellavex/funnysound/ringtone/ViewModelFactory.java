package com.tellavex.funnysound.ringtone;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactory implements Factory<AppViewModel> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providers;

  public ViewModelFactory(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providers) {
    this.providers = providers;
  }

  @Override
  public AppViewModel get() {
    return newInstance(providers);
  }

  public static ViewModelFactory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providers) {
    return new ViewModelFactory(providers);
  }

  public static AppViewModel newInstance(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providers) {
    return new AppViewModel(providers.get());
  }
}
