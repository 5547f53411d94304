/*
 * Produces the GASv3TenantIdentifier for analytics. Each get() call reads the current Account,
 * JsmStatus and cloud id from their providers and hands them to
 * AuthenticatedAnalyticsModule.provideGASv3TenantIdentifier. A null result from the module throws
 * rather than being injected.
 */
package com.brinolix.opsgenie.di.module.authenticated;

import com.atlassian.mobilekit.module.core.analytics.model.GASv3TenantIdentifier;
import com.brinolix.opsgenie.base.internal.account.Account;
import com.brinolix.opsgenie.domain.model.JsmStatus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticatedAnalyticsModule_ProvideGASv3TenantIdentifierFactory implements Factory<GASv3TenantIdentifier> {
  private final AuthenticatedAnalyticsModule module;

  private final Provider<Account> accountProvider;

  private final Provider<JsmStatus> jsmStatusProvider;

  /**
   * Supplies the cloud id as a plain String, so this field is matched to its argument by position
   * in get(), not by type.
   */
  private final Provider<String> atlassianCloudIdProvider;

  public AuthenticatedAnalyticsModule_ProvideGASv3TenantIdentifierFactory(
      AuthenticatedAnalyticsModule module, Provider<Account> accountProvider,
      Provider<JsmStatus> jsmStatusProvider, Provider<String> atlassianCloudIdProvider) {
    this.module = module;
    this.accountProvider = accountProvider;
    this.jsmStatusProvider = jsmStatusProvider;
    this.atlassianCloudIdProvider = atlassianCloudIdProvider;
  }

  @Override
  public GASv3TenantIdentifier get() {
    // Each call resolves all three providers anew, so the identifier reflects their values at call
    // time unless a caller caches it.
    return provideGASv3TenantIdentifier(module, accountProvider.get(), jsmStatusProvider.get(), atlassianCloudIdProvider.get());
  }

  public static AuthenticatedAnalyticsModule_ProvideGASv3TenantIdentifierFactory create(
      AuthenticatedAnalyticsModule module, Provider<Account> accountProvider,
      Provider<JsmStatus> jsmStatusProvider, Provider<String> atlassianCloudIdProvider) {
    return new AuthenticatedAnalyticsModule_ProvideGASv3TenantIdentifierFactory(module, accountProvider, jsmStatusProvider, atlassianCloudIdProvider);
  }

  /**
   * Static form usable with already-resolved arguments. It throws a NullPointerException if the
   * module method returns null.
   */
  public static GASv3TenantIdentifier provideGASv3TenantIdentifier(
      AuthenticatedAnalyticsModule instance, Account account, JsmStatus jsmStatus,
      String atlassianCloudId) {
    return Preconditions.checkNotNullFromProvides(instance.provideGASv3TenantIdentifier(account, jsmStatus, atlassianCloudId));
  }
}
