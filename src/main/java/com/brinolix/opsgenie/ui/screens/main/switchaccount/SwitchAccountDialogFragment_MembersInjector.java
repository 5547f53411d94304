/*
 * Sets the single injectable field of a SwitchAccountDialogFragment, its
 * SavedStateViewModelFactory. injectMembers takes a value from the held provider on each call and
 * writes it through the static setter.
 */
package com.brinolix.opsgenie.ui.screens.main.switchaccount;

import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SwitchAccountDialogFragment_MembersInjector implements MembersInjector<SwitchAccountDialogFragment> {
  private final Provider<SavedStateViewModelFactory> viewModelFactoryProvider;

  public SwitchAccountDialogFragment_MembersInjector(
      Provider<SavedStateViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SwitchAccountDialogFragment> create(
      Provider<SavedStateViewModelFactory> viewModelFactoryProvider) {
    return new SwitchAccountDialogFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SwitchAccountDialogFragment instance) {
    // Calling this again on the same fragment overwrites the field with whatever the provider
    // returns next.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SwitchAccountDialogFragment instance,
      SavedStateViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
