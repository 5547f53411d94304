/*
 * Produces the GASv3 UserIdentifier for analytics. Each get() call reads the Account, JsmStatus
 * and account id from their providers and passes them to
 * AuthenticatedAnalyticsModule.provideGASv3UserIdentifier. A null return from the module throws
 * rather than being handed to dependents.
 */
package com.brinolix.opsgenie.di.module.authenticated;

import com.atlassian.mobilekit.module.core.analytics.interfaces.UserIdentifier;
import com.brinolix.opsgenie.base.internal.account.Account;
import com.brinolix.opsgenie.domain.model.JsmStatus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticatedAnalyticsModule_ProvideGASv3UserIdentifierFactory implements Factory<UserIdentifier> {
  private final AuthenticatedAnalyticsModule module;

  private final Provider<Account> accountProvider;

  private final Provider<JsmStatus> jsmStatusProvider;

  /**
   * Supplies the account id as a bare String, so nothing in the type keeps it from being confused
   * with other String values.
   */
  private final Provider<String> atlassianAccountIdProvider;

  public AuthenticatedAnalyticsModule_ProvideGASv3UserIdentifierFactory(
      AuthenticatedAnalyticsModule module, Provider<Account> accountProvider,
      Provider<JsmStatus> jsmStatusProvider, Provider<String> atlassianAccountIdProvider) {
    this.module = module;
    this.accountProvider = accountProvider;
    this.jsmStatusProvider = jsmStatusProvider;
    this.atlassianAccountIdProvider = atlassianAccountIdProvider;
  }

  @Override
  public UserIdentifier get() {
    // Providers are queried on every call, and none of the results is kept between calls.
    return provideGASv3UserIdentifier(module, accountProvider.get(), jsmStatusProvider.get(), atlassianAccountIdProvider.get());
  }

  public static AuthenticatedAnalyticsModule_ProvideGASv3UserIdentifierFactory create(
      AuthenticatedAnalyticsModule module, Provider<Account> accountProvider,
      Provider<JsmStatus> jsmStatusProvider, Provider<String> atlassianAccountIdProvider) {
    return new AuthenticatedAnalyticsModule_ProvideGASv3UserIdentifierFactory(module, accountProvider, jsmStatusProvider, atlassianAccountIdProvider);
  }

  /**
   * Static version taking resolved values. checkNotNullFromProvides turns a null module result
   * into a NullPointerException.
   */
  public static UserIdentifier provideGASv3UserIdentifier(AuthenticatedAnalyticsModule instance,
      Account account, JsmStatus jsmStatus, String atlassianAccountId) {
    return Preconditions.checkNotNullFromProvides(instance.provideGASv3UserIdentifier(account, jsmStatus, atlassianAccountId));
  }
}
