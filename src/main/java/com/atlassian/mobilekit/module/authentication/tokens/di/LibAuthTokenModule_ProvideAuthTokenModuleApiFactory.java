/*
 * Maps the concrete AuthTokenModule to the AuthTokenModuleApi type through the module's binding
 * method, reading the implementation from the provider passed in.
 */
package com.atlassian.mobilekit.module.authentication.tokens.di;

import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenModule;
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenModuleApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class LibAuthTokenModule_ProvideAuthTokenModuleApiFactory implements Factory<AuthTokenModuleApi> {
  /**
   * Holds the provider rather than a module instance, so construction is deferred until get is
   * called.
   */
  private final Provider<AuthTokenModule> implProvider;

  public LibAuthTokenModule_ProvideAuthTokenModuleApiFactory(
      Provider<AuthTokenModule> implProvider) {
    this.implProvider = implProvider;
  }

  @Override
  public AuthTokenModuleApi get() {
    // Does no caching of its own; the component wraps this factory in DoubleCheck to keep one API
    // object.
    return provideAuthTokenModuleApi(implProvider.get());
  }

  public static LibAuthTokenModule_ProvideAuthTokenModuleApiFactory create(
      Provider<AuthTokenModule> implProvider) {
    return new LibAuthTokenModule_ProvideAuthTokenModuleApiFactory(implProvider);
  }

  public static AuthTokenModuleApi provideAuthTokenModuleApi(AuthTokenModule impl) {
    // Rejects a null result with a NullPointerException, so callers of the API getter never
    // receive null.
    return Preconditions.checkNotNullFromProvides(LibAuthTokenModule.INSTANCE.provideAuthTokenModuleApi(impl));
  }
}
