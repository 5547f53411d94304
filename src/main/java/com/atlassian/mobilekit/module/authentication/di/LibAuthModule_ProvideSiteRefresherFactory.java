/*
 * Produces an AuthSiteRefresher from two views of the auth layer. get() obtains an AuthApi and an
 * AuthInternalApi from their providers and hands them to LibAuthModule.provideSiteRefresher. Both
 * providers are consulted on every call, and the module's result is null-checked before it is
 * returned.
 */
package com.atlassian.mobilekit.module.authentication.di;

import com.atlassian.mobilekit.module.authentication.AuthApi;
import com.atlassian.mobilekit.module.authentication.AuthInternalApi;
import com.atlassian.mobilekit.module.authentication.utils.AuthSiteRefresher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibAuthModule_ProvideSiteRefresherFactory implements Factory<AuthSiteRefresher> {
  private final LibAuthModule module;

  private final Provider<AuthApi> authProvider;

  private final Provider<AuthInternalApi> authInternalProvider;

  public LibAuthModule_ProvideSiteRefresherFactory(LibAuthModule module,
      Provider<AuthApi> authProvider, Provider<AuthInternalApi> authInternalProvider) {
    this.module = module;
    this.authProvider = authProvider;
    this.authInternalProvider = authInternalProvider;
  }

  @Override
  public AuthSiteRefresher get() {
    // authProvider is queried before authInternalProvider, matching the order of the module
    // method's parameters.
    return provideSiteRefresher(module, authProvider.get(), authInternalProvider.get());
  }

  public static LibAuthModule_ProvideSiteRefresherFactory create(LibAuthModule module,
      Provider<AuthApi> authProvider, Provider<AuthInternalApi> authInternalProvider) {
    return new LibAuthModule_ProvideSiteRefresherFactory(module, authProvider, authInternalProvider);
  }

  public static AuthSiteRefresher provideSiteRefresher(LibAuthModule instance, AuthApi auth,
      AuthInternalApi authInternal) {
    // Throws NullPointerException if the module hands back a null refresher.
    return Preconditions.checkNotNullFromProvides(instance.provideSiteRefresher(auth, authInternal));
  }
}
