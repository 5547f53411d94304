/*
 * Sets the ViewModelFactory field of an IncidentEditResponseRolesOfResponderFragment. The injector
 * keeps one Provider, and each injectMembers call pulls a factory from it and hands that factory
 * to injectViewModelFactory.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.responders.editrole;

import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IncidentEditResponseRolesOfResponderFragment_MembersInjector implements MembersInjector<IncidentEditResponseRolesOfResponderFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public IncidentEditResponseRolesOfResponderFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<IncidentEditResponseRolesOfResponderFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new IncidentEditResponseRolesOfResponderFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(IncidentEditResponseRolesOfResponderFragment instance) {
    // The provider is asked again on every injection, so injecting twice may assign a different
    // factory, depending on how the provider is bound.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(IncidentEditResponseRolesOfResponderFragment instance,
      ViewModelFactory viewModelFactory) {
    // The field is written directly from another class, so it must stay visible at package level.
    // It cannot be private.
    instance.viewModelFactory = viewModelFactory;
  }
}
