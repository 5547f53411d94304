/*
 * Supplies PushCloseAlertInteractor objects by taking an AuthenticatedRetrofitFactory from a
 * provider and passing it to the interactor's constructor, in the same way as the ack and mute
 * factories in this package.
 */
package com.brinolix.opsgenie.domain.interactor.pushnotification;

import com.brinolix.opsgenie.di.module.app.AuthenticatedRetrofitFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushCloseAlertInteractor_Factory implements Factory<PushCloseAlertInteractor> {
  private final Provider<AuthenticatedRetrofitFactory> authenticatedRetrofitCreatorProvider;

  public PushCloseAlertInteractor_Factory(
      Provider<AuthenticatedRetrofitFactory> authenticatedRetrofitCreatorProvider) {
    this.authenticatedRetrofitCreatorProvider = authenticatedRetrofitCreatorProvider;
  }

  /**
   * Queries the provider on every call and returns a new interactor, so no interactor instance is
   * kept in this factory.
   */
  @Override
  public PushCloseAlertInteractor get() {
    return newInstance(authenticatedRetrofitCreatorProvider.get());
  }

  public static PushCloseAlertInteractor_Factory create(
      Provider<AuthenticatedRetrofitFactory> authenticatedRetrofitCreatorProvider) {
    return new PushCloseAlertInteractor_Factory(authenticatedRetrofitCreatorProvider);
  }

  /**
   * Builds the interactor from an already resolved AuthenticatedRetrofitFactory, bypassing the
   * provider.
   */
  public static PushCloseAlertInteractor newInstance(
      AuthenticatedRetrofitFactory authenticatedRetrofitCreator) {
    return new PushCloseAlertInteractor(authenticatedRetrofitCreator);
  }
}
