/*
 * Creates DefaultGetTokenRefreshType for Dagger around its one dependency, a
 * ScopeExpansionRequired. get asks the provider for it each time and passes it to newInstance,
 * which calls the constructor.
 */
package com.atlassian.mobilekit.module.authentication;

import com.atlassian.mobilekit.module.authentication.scopeexpansion.ScopeExpansionRequired;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DefaultGetTokenRefreshType_Factory implements Factory<DefaultGetTokenRefreshType> {
  private final Provider<ScopeExpansionRequired> scopeExpansionRequiredProvider;

  public DefaultGetTokenRefreshType_Factory(
      Provider<ScopeExpansionRequired> scopeExpansionRequiredProvider) {
    this.scopeExpansionRequiredProvider = scopeExpansionRequiredProvider;
  }

  @Override
  public DefaultGetTokenRefreshType get() {
    // A new DefaultGetTokenRefreshType is built on every call; the provider decides whether the
    // inner ScopeExpansionRequired is shared.
    return newInstance(scopeExpansionRequiredProvider.get());
  }

  public static DefaultGetTokenRefreshType_Factory create(
      Provider<ScopeExpansionRequired> scopeExpansionRequiredProvider) {
    return new DefaultGetTokenRefreshType_Factory(scopeExpansionRequiredProvider);
  }

  public static DefaultGetTokenRefreshType newInstance(
      ScopeExpansionRequired scopeExpansionRequired) {
    return new DefaultGetTokenRefreshType(scopeExpansionRequired);
  }
}
