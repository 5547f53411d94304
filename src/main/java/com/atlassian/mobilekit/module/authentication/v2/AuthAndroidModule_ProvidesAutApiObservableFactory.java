/*
 * Wraps access to AuthApi as an rx Observable for the graph. The AuthApi is fetched from its
 * provider and handed to AuthAndroidModule, which returns the Observable. The module builds the
 * Observable again on every get().
 */
package com.atlassian.mobilekit.module.authentication.v2;

import com.atlassian.mobilekit.module.authentication.AuthApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Observable;

public final class AuthAndroidModule_ProvidesAutApiObservableFactory implements Factory<Observable<AuthApi>> {
  private final AuthAndroidModule module;

  /**
   * Its get() runs before the module call, so the AuthApi is obtained even if nothing subscribes.
   */
  private final Provider<AuthApi> authApiProvider;

  public AuthAndroidModule_ProvidesAutApiObservableFactory(AuthAndroidModule module,
      Provider<AuthApi> authApiProvider) {
    this.module = module;
    this.authApiProvider = authApiProvider;
  }

  @Override
  public Observable<AuthApi> get() {
    return providesAutApiObservable(module, authApiProvider.get());
  }

  public static AuthAndroidModule_ProvidesAutApiObservableFactory create(AuthAndroidModule module,
      Provider<AuthApi> authApiProvider) {
    return new AuthAndroidModule_ProvidesAutApiObservableFactory(module, authApiProvider);
  }

  public static Observable<AuthApi> providesAutApiObservable(AuthAndroidModule instance,
      AuthApi authApi) {
    // A null result becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesAutApiObservable(authApi));
  }
}
