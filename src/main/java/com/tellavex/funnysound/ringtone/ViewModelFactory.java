/*
 * Plugs a map from view-model class to Provider into ViewModelProvider. create looks up the exact
 * requested class and returns whatever that provider supplies.
 */
package com.tellavex.funnysound.ringtone;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

/** Creates the view models of the Dagger view-model map by their class. */
public final class ViewModelFactory implements ViewModelProvider.Factory {
  private final Map<Class<? extends ViewModel>, Provider<ViewModel>> creators;

  public ViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
    this.creators = creators;
  }

  @SuppressWarnings("unchecked")
  @Override
  public <T extends ViewModel> T create(Class<T> modelClass) {
    // The lookup uses the exact Class key, so a subclass or superclass of a mapped class is not
    // found and throws below.
    Provider<ViewModel> creator = creators.get(modelClass);
    if (creator == null) {
      throw new IllegalArgumentException("unknown model class " + modelClass);
    }
    // The unchecked cast relies on each map key being paired with a provider of that same class; a
    // mismatched entry fails with ClassCastException where the result is used.
    return (T) creator.get();
  }
}
