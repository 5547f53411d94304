/*
 * Supplies PushAckAlertInteractor objects by taking an AuthenticatedRetrofitFactory from a
 * provider and passing it to the interactor's constructor.
 */
package com.brinolix.opsgenie.domain.interactor.pushnotification;

import com.brinolix.opsgenie.di.module.app.AuthenticatedRetrofitFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushAckAlertInteractor_Factory implements Factory<PushAckAlertInteractor> {
  /**
   * Holds the factory the interactor receives; the field keeps the "Creator" name while its type
   * is AuthenticatedRetrofitFactory.
   */
  private final Provider<AuthenticatedRetrofitFactory> authenticatedRetrofitCreatorProvider;

  public PushAckAlertInteractor_Factory(
      Provider<AuthenticatedRetrofitFactory> authenticatedRetrofitCreatorProvider) {
    this.authenticatedRetrofitCreatorProvider = authenticatedRetrofitCreatorProvider;
  }

  /**
   * Asks the provider on every call, so each call returns a new interactor wired to whatever
   * factory the provider returns.
   */
  @Override
  public PushAckAlertInteractor get() {
    return newInstance(authenticatedRetrofitCreatorProvider.get());
  }

  public static PushAckAlertInteractor_Factory create(
      Provider<AuthenticatedRetrofitFactory> authenticatedRetrofitCreatorProvider) {
    return new PushAckAlertInteractor_Factory(authenticatedRetrofitCreatorProvider);
  }

  /**
   * Builds the interactor directly from a factory instance; get() also goes through here.
   */
  public static PushAckAlertInteractor newInstance(
      AuthenticatedRetrofitFactory authenticatedRetrofitCreator) {
    return new PushAckAlertInteractor(authenticatedRetrofitCreator);
  }
}
