/*
 * Sets the three dependencies of an IncidentDefinitionFragment by writing its fields directly,
 * which requires those fields to be visible from this package. injectMembers reads each provider
 * once per call and hands the value to the matching static setter. The setters are also public on
 * their own, so a caller can fill in one field without the others.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create.incidentdefinition;

import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelFactory;
import com.brinolix.opsgenie.domain.manager.UserRightManager;
import com.brinolix.opsgenie.util.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IncidentDefinitionFragment_MembersInjector implements MembersInjector<IncidentDefinitionFragment> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<UserRightManager> userRightManagerProvider;

  private final Provider<SavedStateViewModelFactory> viewModelFactoryProvider;

  public IncidentDefinitionFragment_MembersInjector(
      Provider<ResourceProvider> resourceProvider,
      Provider<UserRightManager> userRightManagerProvider,
      Provider<SavedStateViewModelFactory> viewModelFactoryProvider) {
    this.resourceProvider = resourceProvider;
    this.userRightManagerProvider = userRightManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Equivalent to the constructor; the providers are only read later, in injectMembers.
   */
  public static MembersInjector<IncidentDefinitionFragment> create(
      Provider<ResourceProvider> resourceProvider,
      Provider<UserRightManager> userRightManagerProvider,
      Provider<SavedStateViewModelFactory> viewModelFactoryProvider) {
    return new IncidentDefinitionFragment_MembersInjector(resourceProvider, userRightManagerProvider, viewModelFactoryProvider);
  }

  /**
   * Each call reads fresh values from the providers, so injecting the same fragment twice
   * overwrites all three fields with whatever the providers return at that time.
   */
  @Override
  public void injectMembers(IncidentDefinitionFragment instance) {
    injectResourceProvider(instance, resourceProvider.get());
    injectUserRightManager(instance, userRightManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Plain field assignment with no null check, so a null value is stored as it is.
   */
  public static void injectResourceProvider(IncidentDefinitionFragment instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectUserRightManager(IncidentDefinitionFragment instance,
      UserRightManager userRightManager) {
    instance.userRightManager = userRightManager;
  }

  public static void injectViewModelFactory(IncidentDefinitionFragment instance,
      SavedStateViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
