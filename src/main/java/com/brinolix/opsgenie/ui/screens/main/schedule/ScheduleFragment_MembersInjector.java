/*
 * Fills the four injected fields of a ScheduleFragment from providers. The constructor or create
 * stores one Provider per field. injectMembers then calls each provider's get once and hands the
 * result to a static setter, which assigns the matching field directly. The static setters can
 * also be called alone to set a single field without the other providers.
 */
package com.brinolix.opsgenie.ui.screens.main.schedule;

import com.brinolix.opsgenie.authentication.LocalUserProvider;
import com.brinolix.opsgenie.base.external.logging.tracking.OpsgenieUserTracker;
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory;
import com.brinolix.opsgenie.util.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduleFragment_MembersInjector implements MembersInjector<ScheduleFragment> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<LocalUserProvider> localUserProvider;

  private final Provider<OpsgenieUserTracker> opsgenieUserTrackerProvider;

  public ScheduleFragment_MembersInjector(Provider<ResourceProvider> resourceProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<LocalUserProvider> localUserProvider,
      Provider<OpsgenieUserTracker> opsgenieUserTrackerProvider) {
    this.resourceProvider = resourceProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.localUserProvider = localUserProvider;
    this.opsgenieUserTrackerProvider = opsgenieUserTrackerProvider;
  }

  public static MembersInjector<ScheduleFragment> create(Provider<ResourceProvider> resourceProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<LocalUserProvider> localUserProvider,
      Provider<OpsgenieUserTracker> opsgenieUserTrackerProvider) {
    return new ScheduleFragment_MembersInjector(resourceProvider, viewModelFactoryProvider, localUserProvider, opsgenieUserTrackerProvider);
  }

  /**
   * Each call resolves every provider again, so whether two injected fragments share an object
   * depends on the provider's own scoping. Fields are assigned in this order: resource provider,
   * view-model factory, local user, tracker. If a provider throws, the fields after it stay unset.
   */
  @Override
  public void injectMembers(ScheduleFragment instance) {
    injectResourceProvider(instance, resourceProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectLocalUserProvider(instance, localUserProvider.get());
    injectOpsgenieUserTracker(instance, opsgenieUserTrackerProvider.get());
  }

  /**
   * The field is written directly, so ScheduleFragment must keep resourceProvider, and the three
   * fields set below, visible to this package. Making any of them private breaks compilation here.
   */
  public static void injectResourceProvider(ScheduleFragment instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectViewModelFactory(ScheduleFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectLocalUserProvider(ScheduleFragment instance,
      LocalUserProvider localUserProvider) {
    instance.localUserProvider = localUserProvider;
  }

  public static void injectOpsgenieUserTracker(ScheduleFragment instance,
      OpsgenieUserTracker opsgenieUserTracker) {
    instance.opsgenieUserTracker = opsgenieUserTracker;
  }
}
