/*
 * Builds InitializeAsync objects for Dagger from a CoroutineScope and a Set of Initialize
 * instances. get fetches both from their providers and passes them to newInstance, which calls the
 * constructor with the scope first and the set second.
 */
package com.atlassian.mobilekit.module.authentication.initialize;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class InitializeAsync_Factory implements Factory<InitializeAsync> {
  private final Provider<CoroutineScope> externalScopeProvider;

  /**
   * The set of initializers comes from one provider. In Dagger, a Set binding is typically
   * assembled from multibinding contributions, and an empty set is a valid value that still yields
   * an InitializeAsync.
   */
  private final Provider<Set<Initialize>> initializersProvider;

  public InitializeAsync_Factory(Provider<CoroutineScope> externalScopeProvider,
      Provider<Set<Initialize>> initializersProvider) {
    this.externalScopeProvider = externalScopeProvider;
    this.initializersProvider = initializersProvider;
  }

  @Override
  public InitializeAsync get() {
    // Both providers are called on every get, so each InitializeAsync receives the set as it
    // stands at that call.
    return newInstance(externalScopeProvider.get(), initializersProvider.get());
  }

  public static InitializeAsync_Factory create(Provider<CoroutineScope> externalScopeProvider,
      Provider<Set<Initialize>> initializersProvider) {
    return new InitializeAsync_Factory(externalScopeProvider, initializersProvider);
  }

  public static InitializeAsync newInstance(CoroutineScope externalScope,
      Set<Initialize> initializers) {
    return new InitializeAsync(externalScope, initializers);
  }
}
