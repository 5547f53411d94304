/*
 * Creates OverrideViewModel instances that need a SavedStateHandle as well as injected
 * dependencies. The constructor or create stores providers for the initial state, the local user,
 * the who-is-on-call, interval-rotations and add-override interactors, resources, the event
 * publisher and the geniebar provider. get takes the SavedStateHandle from its caller, resolves
 * the providers and passes everything to newInstance.
 */
package com.brinolix.opsgenie.ui.screens.main.schedule.override;

import androidx.lifecycle.SavedStateHandle;

import com.brinolix.opsgenie.authentication.LocalUserProvider;
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider;
import com.brinolix.opsgenie.domain.interactor.schedule.AddOverrideInteractor;
import com.brinolix.opsgenie.domain.interactor.schedule.GetIntervalRotationsInteractor;
import com.brinolix.opsgenie.domain.interactor.schedule.GetWhoIsOnCallInteractor;
import com.brinolix.opsgenie.events.authenticated.AuthenticatedEventPublisher;
import com.brinolix.opsgenie.util.ResourceProvider;

import javax.inject.Provider;

/**
 * Does not implement Dagger's Factory, because get needs a runtime argument, the SavedStateHandle,
 * that no provider can supply.
 */
public final class OverrideViewModel_Factory {
  private final Provider<OverrideState> initialStateProvider;

  private final Provider<LocalUserProvider> localUserProvider;

  private final Provider<GetWhoIsOnCallInteractor> getWhoIsOnCallInteractorProvider;

  private final Provider<GetIntervalRotationsInteractor> getIntervalRotationsInteractorProvider;

  private final Provider<AddOverrideInteractor> addOverrideInteractorProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<AuthenticatedEventPublisher> authenticatedEventPublisherProvider;

  private final Provider<GeniebarProvider> geniebarProvider;

  public OverrideViewModel_Factory(Provider<OverrideState> initialStateProvider,
      Provider<LocalUserProvider> localUserProvider,
      Provider<GetWhoIsOnCallInteractor> getWhoIsOnCallInteractorProvider,
      Provider<GetIntervalRotationsInteractor> getIntervalRotationsInteractorProvider,
      Provider<AddOverrideInteractor> addOverrideInteractorProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<AuthenticatedEventPublisher> authenticatedEventPublisherProvider,
      Provider<GeniebarProvider> geniebarProvider) {
    this.initialStateProvider = initialStateProvider;
    this.localUserProvider = localUserProvider;
    this.getWhoIsOnCallInteractorProvider = getWhoIsOnCallInteractorProvider;
    this.getIntervalRotationsInteractorProvider = getIntervalRotationsInteractorProvider;
    this.addOverrideInteractorProvider = addOverrideInteractorProvider;
    this.resourceProvider = resourceProvider;
    this.authenticatedEventPublisherProvider = authenticatedEventPublisherProvider;
    this.geniebarProvider = geniebarProvider;
  }

  /**
   * The handle goes second, between the initial state and the local user provider, to match the
   * constructor's parameter order. Every call resolves each provider again and builds a new view
   * model, and the handle is passed through exactly as given. Providers are resolved left to
   * right, so if one throws, the providers after it are not asked and no view model is made.
   */
  public OverrideViewModel get(SavedStateHandle savedState) {
    return newInstance(initialStateProvider.get(), savedState, localUserProvider.get(), getWhoIsOnCallInteractorProvider.get(), getIntervalRotationsInteractorProvider.get(), addOverrideInteractorProvider.get(), resourceProvider.get(), authenticatedEventPublisherProvider.get(), geniebarProvider.get());
  }

  public static OverrideViewModel_Factory create(Provider<OverrideState> initialStateProvider,
      Provider<LocalUserProvider> localUserProvider,
      Provider<GetWhoIsOnCallInteractor> getWhoIsOnCallInteractorProvider,
      Provider<GetIntervalRotationsInteractor> getIntervalRotationsInteractorProvider,
      Provider<AddOverrideInteractor> addOverrideInteractorProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<AuthenticatedEventPublisher> authenticatedEventPublisherProvider,
      Provider<GeniebarProvider> geniebarProvider) {
    return new OverrideViewModel_Factory(initialStateProvider, localUserProvider, getWhoIsOnCallInteractorProvider, getIntervalRotationsInteractorProvider, addOverrideInteractorProvider, resourceProvider, authenticatedEventPublisherProvider, geniebarProvider);
  }

  /**
   * Static entry point that takes every dependency directly, for use without providers. The
   * argument list mirrors OverrideViewModel's constructor, so adding or reordering constructor
   * parameters means changing this method, get, create and the constructor above together.
   */
  public static OverrideViewModel newInstance(OverrideState initialState,
      SavedStateHandle savedState, LocalUserProvider localUserProvider,
      GetWhoIsOnCallInteractor getWhoIsOnCallInteractor,
      GetIntervalRotationsInteractor getIntervalRotationsInteractor,
      AddOverrideInteractor addOverrideInteractor, ResourceProvider resourceProvider,
      AuthenticatedEventPublisher authenticatedEventPublisher, GeniebarProvider geniebarProvider) {
    return new OverrideViewModel(initialState, savedState, localUserProvider, getWhoIsOnCallInteractor, getIntervalRotationsInteractor, addOverrideInteractor, resourceProvider, authenticatedEventPublisher, geniebarProvider);
  }
}
