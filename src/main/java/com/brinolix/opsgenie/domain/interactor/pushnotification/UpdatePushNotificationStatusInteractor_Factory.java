/*
 * Supplies UpdatePushNotificationStatusInteractor objects from a Retrofit provider. Unlike the
 * other push factories in this package, it passes a Retrofit instance and not an
 * AuthenticatedRetrofitFactory.
 */
package com.brinolix.opsgenie.domain.interactor.pushnotification;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UpdatePushNotificationStatusInteractor_Factory implements Factory<UpdatePushNotificationStatusInteractor> {
  private final Provider<Retrofit> retrofitProvider;

  public UpdatePushNotificationStatusInteractor_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Pulls a Retrofit from the provider on every call and builds a new interactor with it.
   */
  @Override
  public UpdatePushNotificationStatusInteractor get() {
    return newInstance(retrofitProvider.get());
  }

  public static UpdatePushNotificationStatusInteractor_Factory create(
      Provider<Retrofit> retrofitProvider) {
    return new UpdatePushNotificationStatusInteractor_Factory(retrofitProvider);
  }

  /**
   * Builds the interactor straight from a Retrofit instance with no provider involved.
   */
  public static UpdatePushNotificationStatusInteractor newInstance(Retrofit retrofit) {
    return new UpdatePushNotificationStatusInteractor(retrofit);
  }
}
