/*
 * Exposes an AuthSitesRefresherImpl as an AuthSiteRefresher through the module's
 * provideAuthSiteRefresher method. get() takes an implementation from its provider and passes it
 * to the static helper, which calls the module and rejects null.
 */
package com.atlassian.mobilekit.module.authentication.v2;

import com.atlassian.mobilekit.module.authentication.AuthSitesRefresherImpl;
import com.atlassian.mobilekit.module.authentication.utils.AuthSiteRefresher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthAndroidModule_ProvideAuthSiteRefresherFactory implements Factory<AuthSiteRefresher> {
  private final AuthAndroidModule module;

  private final Provider<AuthSitesRefresherImpl> implProvider;

  public AuthAndroidModule_ProvideAuthSiteRefresherFactory(AuthAndroidModule module,
      Provider<AuthSitesRefresherImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public AuthSiteRefresher get() {
    // Every call goes back to the provider; this factory stores only the module and the provider.
    return provideAuthSiteRefresher(module, implProvider.get());
  }

  public static AuthAndroidModule_ProvideAuthSiteRefresherFactory create(AuthAndroidModule module,
      Provider<AuthSitesRefresherImpl> implProvider) {
    return new AuthAndroidModule_ProvideAuthSiteRefresherFactory(module, implProvider);
  }

  public static AuthSiteRefresher provideAuthSiteRefresher(AuthAndroidModule module,
      AuthSitesRefresherImpl impl) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideAuthSiteRefresher(impl));
  }
}
