/*
 * Supplies an RxJava Observable of AuthInternalApi taken from
 * LibAuthModule.provideAuthInternalObservable(). get() forwards to the static method on every
 * call.
 */
package com.atlassian.mobilekit.module.authentication.di;

import com.atlassian.mobilekit.module.authentication.AuthInternalApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Observable;

public final class LibAuthModule_ProvideAuthInternalObservableFactory implements Factory<Observable<AuthInternalApi>> {
  private final LibAuthModule module;

  public LibAuthModule_ProvideAuthInternalObservableFactory(LibAuthModule module) {
    this.module = module;
  }

  @Override
  public Observable<AuthInternalApi> get() {
    return provideAuthInternalObservable(module);
  }

  public static LibAuthModule_ProvideAuthInternalObservableFactory create(LibAuthModule module) {
    return new LibAuthModule_ProvideAuthInternalObservableFactory(module);
  }

  public static Observable<AuthInternalApi> provideAuthInternalObservable(
      LibAuthModule instance) {
    // Only the Observable reference is null-checked. Values it later emits pass through untouched,
    // and nothing is subscribed here.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthInternalObservable());
  }
}
