/*
 * Builds GetReadonlyModeInformationInteractor instances for Dagger, taking the one dependency, an
 * AuthenticatedRetrofitFactory, from an injected Provider on each get() call.
 */
package com.brinolix.opsgenie.domain.interactor.transition;

import com.brinolix.opsgenie.di.module.app.AuthenticatedRetrofitFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetReadonlyModeInformationInteractor_Factory implements Factory<GetReadonlyModeInformationInteractor> {
  /**
   * This provider is queried again on every get(), so whether interactors share one
   * AuthenticatedRetrofitFactory depends on how the provider is bound.
   */
  private final Provider<AuthenticatedRetrofitFactory> authenticatedRetrofitCreatorProvider;

  public GetReadonlyModeInformationInteractor_Factory(
      Provider<AuthenticatedRetrofitFactory> authenticatedRetrofitCreatorProvider) {
    this.authenticatedRetrofitCreatorProvider = authenticatedRetrofitCreatorProvider;
  }

  @Override
  public GetReadonlyModeInformationInteractor get() {
    return newInstance(authenticatedRetrofitCreatorProvider.get());
  }

  public static GetReadonlyModeInformationInteractor_Factory create(
      Provider<AuthenticatedRetrofitFactory> authenticatedRetrofitCreatorProvider) {
    return new GetReadonlyModeInformationInteractor_Factory(authenticatedRetrofitCreatorProvider);
  }

  /**
   * Static path that skips the provider, for callers that already hold the dependency.
   */
  public static GetReadonlyModeInformationInteractor newInstance(
      AuthenticatedRetrofitFactory authenticatedRetrofitCreator) {
    return new GetReadonlyModeInformationInteractor(authenticatedRetrofitCreator);
  }
}
