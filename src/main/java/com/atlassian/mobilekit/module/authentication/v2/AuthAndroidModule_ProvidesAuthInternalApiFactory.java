/*
 * Provides an rx Observable of AuthInternalApi by fetching the AuthInternalApi from its provider
 * and passing it to AuthAndroidModule.providesAuthInternalApi. The static method lets the same
 * conversion run with an object built outside the graph.
 */
package com.atlassian.mobilekit.module.authentication.v2;

import com.atlassian.mobilekit.module.authentication.AuthInternalApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Observable;

public final class AuthAndroidModule_ProvidesAuthInternalApiFactory implements Factory<Observable<AuthInternalApi>> {
  private final AuthAndroidModule module;

  private final Provider<AuthInternalApi> internalApiProvider;

  public AuthAndroidModule_ProvidesAuthInternalApiFactory(AuthAndroidModule module,
      Provider<AuthInternalApi> internalApiProvider) {
    this.module = module;
    this.internalApiProvider = internalApiProvider;
  }

  @Override
  public Observable<AuthInternalApi> get() {
    // The provider lookup happens eagerly on each call, before the module method runs.
    return providesAuthInternalApi(module, internalApiProvider.get());
  }

  public static AuthAndroidModule_ProvidesAuthInternalApiFactory create(AuthAndroidModule module,
      Provider<AuthInternalApi> internalApiProvider) {
    return new AuthAndroidModule_ProvidesAuthInternalApiFactory(module, internalApiProvider);
  }

  public static Observable<AuthInternalApi> providesAuthInternalApi(AuthAndroidModule instance,
      AuthInternalApi api) {
    // A null Observable from the module is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesAuthInternalApi(api));
  }
}
