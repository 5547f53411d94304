/*
 * Exposes the ScopeExpansionFailureStore interface by passing a resolved
 * ScopeExpansionFailureStoreImpl to the module, which returns it as the interface type. Each get
 * resolves the implementation again and rejects a null result.
 */
package com.atlassian.mobilekit.module.authentication.scopeexpansion;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScopeExpansionModule_ProvideScopeExpansionFailureStoreFactory implements Factory<ScopeExpansionFailureStore> {
  private final Provider<ScopeExpansionFailureStoreImpl> implProvider;

  private final ScopeExpansionModule module;

  public ScopeExpansionModule_ProvideScopeExpansionFailureStoreFactory(
      ScopeExpansionModule module, Provider<ScopeExpansionFailureStoreImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ScopeExpansionFailureStore get() {
    return provideScopeExpansionFailureStore(module, implProvider.get());
  }

  public static ScopeExpansionModule_ProvideScopeExpansionFailureStoreFactory create(
      ScopeExpansionModule module, Provider<ScopeExpansionFailureStoreImpl> implProvider) {
    return new ScopeExpansionModule_ProvideScopeExpansionFailureStoreFactory(module, implProvider);
  }

  /**
   * A null return from the module's method fails here with a NullPointerException instead of being
   * handed to callers.
   */
  public static ScopeExpansionFailureStore provideScopeExpansionFailureStore(
      ScopeExpansionModule instance, ScopeExpansionFailureStoreImpl impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideScopeExpansionFailureStore(impl));
  }
}
