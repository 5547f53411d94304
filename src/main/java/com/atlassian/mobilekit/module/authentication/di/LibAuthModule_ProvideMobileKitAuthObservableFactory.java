/*
 * Provides an rx Observable of AuthApi, as returned by
 * LibAuthModule.provideMobileKitAuthObservable, so consumers receive the auth API through a stream
 * instead of as a direct instance.
 */
package com.atlassian.mobilekit.module.authentication.di;

import com.atlassian.mobilekit.module.authentication.AuthApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Observable;

public final class LibAuthModule_ProvideMobileKitAuthObservableFactory implements Factory<Observable<AuthApi>> {
  private final LibAuthModule module;

  public LibAuthModule_ProvideMobileKitAuthObservableFactory(LibAuthModule module) {
    this.module = module;
  }

  @Override
  public Observable<AuthApi> get() {
    return provideMobileKitAuthObservable(module);
  }

  public static LibAuthModule_ProvideMobileKitAuthObservableFactory create(LibAuthModule module) {
    return new LibAuthModule_ProvideMobileKitAuthObservableFactory(module);
  }

  public static Observable<AuthApi> provideMobileKitAuthObservable(LibAuthModule instance) {
    // Only the Observable itself is null-checked; values it later emits are not examined by this
    // factory.
    return Preconditions.checkNotNullFromProvides(instance.provideMobileKitAuthObservable());
  }
}
