/*
 * Supplies the Atlassian account id string. It resolves an Account, a LocalUserProvider and an
 * OpsgenieAnonymousTracker and passes them to the module's getAtlassianAccountId. The providers
 * are stored at construction and called only from get().
 */
package com.brinolix.opsgenie.di.module.authenticated.internal;

import com.brinolix.opsgenie.authentication.LocalUserProvider;
import com.brinolix.opsgenie.base.external.logging.tracking.OpsgenieAnonymousTracker;
import com.brinolix.opsgenie.base.internal.account.Account;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticatedAtlassianIdentifiersModule_GetAtlassianAccountIdFactory implements Factory<String> {
  /**
   * The module is held directly, so the same object serves every get().
   */
  private final AuthenticatedAtlassianIdentifiersModule module;

  private final Provider<Account> accountProvider;

  private final Provider<LocalUserProvider> localUserProvider;

  private final Provider<OpsgenieAnonymousTracker> opsgenieAnonymousTrackerProvider;

  public AuthenticatedAtlassianIdentifiersModule_GetAtlassianAccountIdFactory(
      AuthenticatedAtlassianIdentifiersModule module, Provider<Account> accountProvider,
      Provider<LocalUserProvider> localUserProvider,
      Provider<OpsgenieAnonymousTracker> opsgenieAnonymousTrackerProvider) {
    this.module = module;
    this.accountProvider = accountProvider;
    this.localUserProvider = localUserProvider;
    this.opsgenieAnonymousTrackerProvider = opsgenieAnonymousTrackerProvider;
  }

  @Override
  public String get() {
    // Looks up all three providers again on each call; the result is whatever the module returns.
    return getAtlassianAccountId(module, accountProvider.get(), localUserProvider.get(), opsgenieAnonymousTrackerProvider.get());
  }

  /**
   * Builds the factory without touching any provider.
   */
  public static AuthenticatedAtlassianIdentifiersModule_GetAtlassianAccountIdFactory create(
      AuthenticatedAtlassianIdentifiersModule module, Provider<Account> accountProvider,
      Provider<LocalUserProvider> localUserProvider,
      Provider<OpsgenieAnonymousTracker> opsgenieAnonymousTrackerProvider) {
    return new AuthenticatedAtlassianIdentifiersModule_GetAtlassianAccountIdFactory(module, accountProvider, localUserProvider, opsgenieAnonymousTrackerProvider);
  }

  public static String getAtlassianAccountId(AuthenticatedAtlassianIdentifiersModule instance,
      Account account, LocalUserProvider localUserProvider,
      OpsgenieAnonymousTracker opsgenieAnonymousTracker) {
    // No null check wraps this call, unlike the Retrofit and interceptor factories, so a null id
    // from the module reaches the caller unchanged.
    return instance.getAtlassianAccountId(account, localUserProvider, opsgenieAnonymousTracker);
  }
}
