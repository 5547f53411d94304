/*
 * Builds ScopeExpansionRequiredImpl objects from three providers: auth config, the scope-expansion
 * failure store and the expand-scope configuration. get resolves all three on every call and
 * passes them to newInstance, which calls the constructor directly. create only wraps a set of
 * providers into a factory.
 */
package com.atlassian.mobilekit.module.authentication.scopeexpansion;

import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScopeExpansionRequiredImpl_Factory implements Factory<ScopeExpansionRequiredImpl> {
  private final Provider<AuthConfig> authConfigProvider;

  private final Provider<ScopeExpansionFailureStore> failureStoreProvider;

  private final Provider<ExpandScopeConfiguration> scopeExpansionConfigProvider;

  public ScopeExpansionRequiredImpl_Factory(Provider<AuthConfig> authConfigProvider,
      Provider<ScopeExpansionFailureStore> failureStoreProvider,
      Provider<ExpandScopeConfiguration> scopeExpansionConfigProvider) {
    this.authConfigProvider = authConfigProvider;
    this.failureStoreProvider = failureStoreProvider;
    this.scopeExpansionConfigProvider = scopeExpansionConfigProvider;
  }

  @Override
  public ScopeExpansionRequiredImpl get() {
    // The providers are resolved in argument order, auth config first. Any side effect of one
    // provider therefore happens before the next runs, and a new impl is returned each time rather
    // than cached.
    return newInstance(authConfigProvider.get(), failureStoreProvider.get(), scopeExpansionConfigProvider.get());
  }

  public static ScopeExpansionRequiredImpl_Factory create(Provider<AuthConfig> authConfigProvider,
      Provider<ScopeExpansionFailureStore> failureStoreProvider,
      Provider<ExpandScopeConfiguration> scopeExpansionConfigProvider) {
    return new ScopeExpansionRequiredImpl_Factory(authConfigProvider, failureStoreProvider, scopeExpansionConfigProvider);
  }

  /**
   * Static path for callers that already hold the three dependencies and need no providers.
   */
  public static ScopeExpansionRequiredImpl newInstance(AuthConfig authConfig,
      ScopeExpansionFailureStore failureStore, ExpandScopeConfiguration scopeExpansionConfig) {
    return new ScopeExpansionRequiredImpl(authConfig, failureStore, scopeExpansionConfig);
  }
}
