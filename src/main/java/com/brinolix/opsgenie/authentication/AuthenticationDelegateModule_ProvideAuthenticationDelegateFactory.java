/*
 * Builds an AuthenticationDelegate for Dagger by resolving six dependencies from their Providers
 * and handing them to the module's provideAuthenticationDelegate. The constructor and create only
 * store the module and the Providers, so no dependency is resolved until get runs. get resolves
 * every Provider on each call and forwards to the static provideAuthenticationDelegate, which
 * callers that already hold resolved values can also call directly. That static method checks the
 * module's result for null, so a null return fails at injection time instead of reaching a
 * consumer.
 */
package com.brinolix.opsgenie.authentication;

import android.app.Application;

import com.atlassian.mobilekit.module.authentication.localauth.ext.AppLockProvider;
import com.brinolix.opsgenie.base.internal.account.AccountProvider;
import com.brinolix.opsgenie.domain.manager.PiPManager;
import com.brinolix.opsgenie.domain.manager.PreferenceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticationDelegateModule_ProvideAuthenticationDelegateFactory implements Factory<AuthenticationDelegate> {
  /**
   * The module instance whose provideAuthenticationDelegate does the construction; it is kept
   * because that method is called on an instance, not statically.
   */
  private final AuthenticationDelegateModule module;

  private final Provider<Application> appProvider;

  private final Provider<AccountProvider> accountProvider;

  private final Provider<AuthenticationStore> authenticationStoreProvider;

  private final Provider<PiPManager> pipManagerProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<AppLockProvider> appLockProvider;

  public AuthenticationDelegateModule_ProvideAuthenticationDelegateFactory(
      AuthenticationDelegateModule module, Provider<Application> appProvider,
      Provider<AccountProvider> accountProvider,
      Provider<AuthenticationStore> authenticationStoreProvider,
      Provider<PiPManager> pipManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<AppLockProvider> appLockProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.accountProvider = accountProvider;
    this.authenticationStoreProvider = authenticationStoreProvider;
    this.pipManagerProvider = pipManagerProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.appLockProvider = appLockProvider;
  }

  @Override
  public AuthenticationDelegate get() {
    return provideAuthenticationDelegate(module, appProvider.get(), accountProvider.get(), authenticationStoreProvider.get(), pipManagerProvider.get(), preferenceManagerProvider.get(), appLockProvider.get());
  }

  public static AuthenticationDelegateModule_ProvideAuthenticationDelegateFactory create(
      AuthenticationDelegateModule module, Provider<Application> appProvider,
      Provider<AccountProvider> accountProvider,
      Provider<AuthenticationStore> authenticationStoreProvider,
      Provider<PiPManager> pipManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<AppLockProvider> appLockProvider) {
    return new AuthenticationDelegateModule_ProvideAuthenticationDelegateFactory(module, appProvider, accountProvider, authenticationStoreProvider, pipManagerProvider, preferenceManagerProvider, appLockProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException when the module returns null, and
   * otherwise returns the value unchanged.
   */
  public static AuthenticationDelegate provideAuthenticationDelegate(
      AuthenticationDelegateModule instance, Application app, AccountProvider accountProvider,
      AuthenticationStore authenticationStore, PiPManager pipManager,
      PreferenceManager preferenceManager, AppLockProvider appLockProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticationDelegate(app, accountProvider, authenticationStore, pipManager, preferenceManager, appLockProvider));
  }
}
