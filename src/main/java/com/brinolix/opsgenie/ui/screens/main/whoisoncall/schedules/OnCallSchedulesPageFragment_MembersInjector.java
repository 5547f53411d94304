/*
 * Fills the fragment's viewModelFactory field from a provider: create wraps the provider in an
 * injector, and injectMembers asks it for a factory and assigns that factory to the field.
 * Injection has to run before anything reads the field.
 */
package com.brinolix.opsgenie.ui.screens.main.whoisoncall.schedules;

import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnCallSchedulesPageFragment_MembersInjector implements MembersInjector<OnCallSchedulesPageFragment> {
  private final Provider<SavedStateViewModelFactory> viewModelFactoryProvider;

  public OnCallSchedulesPageFragment_MembersInjector(
      Provider<SavedStateViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<OnCallSchedulesPageFragment> create(
      Provider<SavedStateViewModelFactory> viewModelFactoryProvider) {
    return new OnCallSchedulesPageFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(OnCallSchedulesPageFragment instance) {
    // Asks the provider again on each call, so whether fragments share one factory depends on what
    // the provider returns.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(OnCallSchedulesPageFragment instance,
      SavedStateViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
