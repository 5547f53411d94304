/*
 * Builds the attribute map attached to UI-viewed analytics events. Each get() call reads the
 * Account, JsmStatus, account id and cloud id from their providers and delegates to
 * AuthenticatedAnalyticsModule.provideUIViewedEventAttributes. The returned map is passed through
 * as the module built it, and a null return throws instead of being injected.
 */
package com.brinolix.opsgenie.di.module.authenticated;

import com.brinolix.opsgenie.base.internal.account.Account;
import com.brinolix.opsgenie.domain.model.JsmStatus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class AuthenticatedAnalyticsModule_ProvideUIViewedEventAttributesFactory implements Factory<Map<String, Object>> {
  private final AuthenticatedAnalyticsModule module;

  private final Provider<Account> accountProvider;

  private final Provider<JsmStatus> jsmStatusProvider;

  /**
   * Both this field and atlassianCloudIdProvider have type Provider<String>. Only their positions
   * keep them apart.
   */
  private final Provider<String> atlassianAccountIdProvider;

  private final Provider<String> atlassianCloudIdProvider;

  public AuthenticatedAnalyticsModule_ProvideUIViewedEventAttributesFactory(
      AuthenticatedAnalyticsModule module, Provider<Account> accountProvider,
      Provider<JsmStatus> jsmStatusProvider, Provider<String> atlassianAccountIdProvider,
      Provider<String> atlassianCloudIdProvider) {
    this.module = module;
    this.accountProvider = accountProvider;
    this.jsmStatusProvider = jsmStatusProvider;
    this.atlassianAccountIdProvider = atlassianAccountIdProvider;
    this.atlassianCloudIdProvider = atlassianCloudIdProvider;
  }

  @Override
  public Map<String, Object> get() {
    // The account id and cloud id are both Strings, so swapping their order here would still
    // compile but would send each value into the other's parameter.
    return provideUIViewedEventAttributes(module, accountProvider.get(), jsmStatusProvider.get(), atlassianAccountIdProvider.get(), atlassianCloudIdProvider.get());
  }

  /**
   * Static factory mirroring the constructor. Its two String providers must be passed in the order
   * account id, then cloud id.
   */
  public static AuthenticatedAnalyticsModule_ProvideUIViewedEventAttributesFactory create(
      AuthenticatedAnalyticsModule module, Provider<Account> accountProvider,
      Provider<JsmStatus> jsmStatusProvider, Provider<String> atlassianAccountIdProvider,
      Provider<String> atlassianCloudIdProvider) {
    return new AuthenticatedAnalyticsModule_ProvideUIViewedEventAttributesFactory(module, accountProvider, jsmStatusProvider, atlassianAccountIdProvider, atlassianCloudIdProvider);
  }

  /**
   * Static form for resolved arguments. A null map from the module causes a NullPointerException.
   */
  public static Map<String, Object> provideUIViewedEventAttributes(
      AuthenticatedAnalyticsModule instance, Account account, JsmStatus jsmStatus,
      String atlassianAccountId, String atlassianCloudId) {
    return Preconditions.checkNotNullFromProvides(instance.provideUIViewedEventAttributes(account, jsmStatus, atlassianAccountId, atlassianCloudId));
  }
}
