/*
 * Supplies PushMuteAlertsInteractor objects by taking an AuthenticatedRetrofitFactory from a
 * provider and handing it to the interactor's constructor.
 */
package com.brinolix.opsgenie.domain.interactor.pushnotification;

import com.brinolix.opsgenie.di.module.app.AuthenticatedRetrofitFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushMuteAlertsInteractor_Factory implements Factory<PushMuteAlertsInteractor> {
  private final Provider<AuthenticatedRetrofitFactory> authenticatedRetrofitCreatorProvider;

  public PushMuteAlertsInteractor_Factory(
      Provider<AuthenticatedRetrofitFactory> authenticatedRetrofitCreatorProvider) {
    this.authenticatedRetrofitCreatorProvider = authenticatedRetrofitCreatorProvider;
  }

  /**
   * Calls the provider each time and builds a new interactor, so two calls never return the same
   * interactor object.
   */
  @Override
  public PushMuteAlertsInteractor get() {
    return newInstance(authenticatedRetrofitCreatorProvider.get());
  }

  public static PushMuteAlertsInteractor_Factory create(
      Provider<AuthenticatedRetrofitFactory> authenticatedRetrofitCreatorProvider) {
    return new PushMuteAlertsInteractor_Factory(authenticatedRetrofitCreatorProvider);
  }

  /**
   * Direct construction path from a resolved factory; get() delegates here after resolving the
   * provider.
   */
  public static PushMuteAlertsInteractor newInstance(
      AuthenticatedRetrofitFactory authenticatedRetrofitCreator) {
    return new PushMuteAlertsInteractor(authenticatedRetrofitCreator);
  }
}
