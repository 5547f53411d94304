/*
 * Supplies the JsmStatus. It resolves four inputs (an Account, a LocalUserProvider, a UserProvider
 * and an OpsgenieAnonymousTracker) and passes them to the module's getJsmStatus. It is the only
 * factory of this module in the document that needs a UserProvider, and nothing is resolved until
 * get() is called.
 */
package com.brinolix.opsgenie.di.module.authenticated.internal;

import com.brinolix.opsgenie.authentication.LocalUserProvider;
import com.brinolix.opsgenie.base.external.logging.tracking.OpsgenieAnonymousTracker;
import com.brinolix.opsgenie.base.internal.account.Account;
import com.brinolix.opsgenie.base.internal.user.UserProvider;
import com.brinolix.opsgenie.domain.model.JsmStatus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticatedAtlassianIdentifiersModule_GetJsmStatusFactory implements Factory<JsmStatus> {
  /**
   * Held directly, so the same module object answers every get().
   */
  private final AuthenticatedAtlassianIdentifiersModule module;

  private final Provider<Account> accountProvider;

  private final Provider<LocalUserProvider> localUserProvider;

  /**
   * The one input this factory takes beyond the three that the id factories take.
   */
  private final Provider<UserProvider> userProvider;

  private final Provider<OpsgenieAnonymousTracker> opsgenieAnonymousTrackerProvider;

  public AuthenticatedAtlassianIdentifiersModule_GetJsmStatusFactory(
      AuthenticatedAtlassianIdentifiersModule module, Provider<Account> accountProvider,
      Provider<LocalUserProvider> localUserProvider, Provider<UserProvider> userProvider,
      Provider<OpsgenieAnonymousTracker> opsgenieAnonymousTrackerProvider) {
    this.module = module;
    this.accountProvider = accountProvider;
    this.localUserProvider = localUserProvider;
    this.userProvider = userProvider;
    this.opsgenieAnonymousTrackerProvider = opsgenieAnonymousTrackerProvider;
  }

  @Override
  public JsmStatus get() {
    // Every call resolves all four providers in argument order, then delegates to the module.
    return getJsmStatus(module, accountProvider.get(), localUserProvider.get(), userProvider.get(), opsgenieAnonymousTrackerProvider.get());
  }

  /**
   * Wraps the providers without calling them.
   */
  public static AuthenticatedAtlassianIdentifiersModule_GetJsmStatusFactory create(
      AuthenticatedAtlassianIdentifiersModule module, Provider<Account> accountProvider,
      Provider<LocalUserProvider> localUserProvider, Provider<UserProvider> userProvider,
      Provider<OpsgenieAnonymousTracker> opsgenieAnonymousTrackerProvider) {
    return new AuthenticatedAtlassianIdentifiersModule_GetJsmStatusFactory(module, accountProvider, localUserProvider, userProvider, opsgenieAnonymousTrackerProvider);
  }

  public static JsmStatus getJsmStatus(AuthenticatedAtlassianIdentifiersModule instance,
      Account account, LocalUserProvider localUserProvider, UserProvider userProvider,
      OpsgenieAnonymousTracker opsgenieAnonymousTracker) {
    // The module's result is returned without a null check, so a null JsmStatus from the module is
    // not caught here.
    return instance.getJsmStatus(account, localUserProvider, userProvider, opsgenieAnonymousTracker);
  }
}
