/*
 * Fills in a ResponderSelectFragment's resource provider and view model factory fields directly.
 * injectMembers reads each provider once per call and passes the value to a public static setter,
 * which can also be used on its own.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create.incidentdefinition;

import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelFactory;
import com.brinolix.opsgenie.util.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResponderSelectFragment_MembersInjector implements MembersInjector<ResponderSelectFragment> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<SavedStateViewModelFactory> viewModelFactoryProvider;

  public ResponderSelectFragment_MembersInjector(Provider<ResourceProvider> resourceProvider,
      Provider<SavedStateViewModelFactory> viewModelFactoryProvider) {
    this.resourceProvider = resourceProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Only stores the providers; nothing is resolved until injection.
   */
  public static MembersInjector<ResponderSelectFragment> create(
      Provider<ResourceProvider> resourceProvider,
      Provider<SavedStateViewModelFactory> viewModelFactoryProvider) {
    return new ResponderSelectFragment_MembersInjector(resourceProvider, viewModelFactoryProvider);
  }

  /**
   * The resource provider is set before the view model factory, but each assignment is
   * independent, so the order has no effect on the result.
   */
  @Override
  public void injectMembers(ResponderSelectFragment instance) {
    injectResourceProvider(instance, resourceProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectResourceProvider(ResponderSelectFragment instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  /**
   * Overwrites any factory already on the fragment, and nothing here checks for null.
   */
  public static void injectViewModelFactory(ResponderSelectFragment instance,
      SavedStateViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
