/*
 * Produces the ExpandScope binding by handing a resolved ExpandScopesImpl.Factory and
 * UpdateTokensForSignedInAccount to the module's provideExpandScope method. The module instance is
 * held directly rather than through a provider, because it is the object whose method does the
 * work. Both providers are resolved again on every get, and the result passes through a null check
 * before it is returned.
 */
package com.atlassian.mobilekit.module.authentication.scopeexpansion;

import com.atlassian.mobilekit.module.authentication.tokens.UpdateTokensForSignedInAccount;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScopeExpansionModule_ProvideExpandScopeFactory implements Factory<ExpandScope> {
  private final Provider<ExpandScopesImpl.Factory> factoryProvider;

  private final ScopeExpansionModule module;

  private final Provider<UpdateTokensForSignedInAccount> updateTokensForSignedInAccountProvider;

  public ScopeExpansionModule_ProvideExpandScopeFactory(ScopeExpansionModule module,
      Provider<ExpandScopesImpl.Factory> factoryProvider,
      Provider<UpdateTokensForSignedInAccount> updateTokensForSignedInAccountProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
    this.updateTokensForSignedInAccountProvider = updateTokensForSignedInAccountProvider;
  }

  @Override
  public ExpandScope get() {
    // Resolves the factory first and the updater second, then delegates to the static helper.
    return provideExpandScope(module, factoryProvider.get(), updateTokensForSignedInAccountProvider.get());
  }

  public static ScopeExpansionModule_ProvideExpandScopeFactory create(ScopeExpansionModule module,
      Provider<ExpandScopesImpl.Factory> factoryProvider,
      Provider<UpdateTokensForSignedInAccount> updateTokensForSignedInAccountProvider) {
    return new ScopeExpansionModule_ProvideExpandScopeFactory(module, factoryProvider, updateTokensForSignedInAccountProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module method returns null, so a
   * null ExpandScope never reaches callers.
   */
  public static ExpandScope provideExpandScope(ScopeExpansionModule instance,
      ExpandScopesImpl.Factory factory, UpdateTokensForSignedInAccount updateTokensForSignedInAccount) {
    return Preconditions.checkNotNullFromProvides(instance.provideExpandScope(factory, updateTokensForSignedInAccount));
  }
}
