/*
 * Prepares ExpandScopesImpl objects whose first five dependencies come from providers and whose
 * sixth, UpdateTokensForSignedInAccount, is given by the caller each time an instance is built.
 * Because of that extra argument it cannot implement the no-argument Factory interface.
 * ExpandScopesImpl_Factory_Impl wraps it so that callers see the ExpandScopesImpl.Factory
 * interface instead. Every get resolves all five providers again and returns a new object.
 */
package com.atlassian.mobilekit.module.authentication.scopeexpansion;

import com.atlassian.mobilekit.apptrust.AppTrustModuleApi;
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig;
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenModuleApi;
import com.atlassian.mobilekit.module.authentication.tokens.UpdateTokensForSignedInAccount;

import javax.inject.Provider;

public final class ExpandScopesImpl_Factory {
  private final Provider<AppTrustModuleApi> appTrustModuleApiProvider;

  private final Provider<AuthAnalytics> analyticsProvider;

  private final Provider<AuthConfig> authConfigProvider;

  private final Provider<AuthTokenModuleApi> authTokenModuleProvider;

  private final Provider<ScopeExpansionFailureStore> failureStoreProvider;

  /**
   * The parameter order, app trust, config, token module, analytics, then failure store, differs
   * from the field order. It is the order that create and newInstance follow.
   */
  public ExpandScopesImpl_Factory(Provider<AppTrustModuleApi> appTrustModuleApiProvider,
      Provider<AuthConfig> authConfigProvider,
      Provider<AuthTokenModuleApi> authTokenModuleProvider,
      Provider<AuthAnalytics> analyticsProvider,
      Provider<ScopeExpansionFailureStore> failureStoreProvider) {
    this.appTrustModuleApiProvider = appTrustModuleApiProvider;
    this.authConfigProvider = authConfigProvider;
    this.authTokenModuleProvider = authTokenModuleProvider;
    this.analyticsProvider = analyticsProvider;
    this.failureStoreProvider = failureStoreProvider;
  }

  /**
   * The caller-supplied account updater is passed through as the last constructor argument. The
   * five provider values are resolved on each call, so two objects created with different updaters
   * still get separately resolved shared dependencies.
   */
  public ExpandScopesImpl get(UpdateTokensForSignedInAccount updateTokensForSignedInAccount) {
    return newInstance(appTrustModuleApiProvider.get(), authConfigProvider.get(), authTokenModuleProvider.get(), analyticsProvider.get(), failureStoreProvider.get(), updateTokensForSignedInAccount);
  }

  public static ExpandScopesImpl_Factory create(Provider<AppTrustModuleApi> appTrustModuleApiProvider,
      Provider<AuthConfig> authConfigProvider,
      Provider<AuthTokenModuleApi> authTokenModuleProvider,
      Provider<AuthAnalytics> analyticsProvider,
      Provider<ScopeExpansionFailureStore> failureStoreProvider) {
    return new ExpandScopesImpl_Factory(appTrustModuleApiProvider, authConfigProvider, authTokenModuleProvider, analyticsProvider, failureStoreProvider);
  }

  /**
   * The six arguments are passed to the ExpandScopesImpl constructor by position. The updater must
   * come last.
   */
  public static ExpandScopesImpl newInstance(AppTrustModuleApi appTrustModuleApi,
      AuthConfig authConfig, AuthTokenModuleApi authTokenModuleApi, AuthAnalytics analytics,
      ScopeExpansionFailureStore failureStore,
      UpdateTokensForSignedInAccount updateTokensForSignedInAccount) {
    return new ExpandScopesImpl(appTrustModuleApi, authConfig, authTokenModuleApi, analytics, failureStore, updateTokensForSignedInAccount);
  }
}
