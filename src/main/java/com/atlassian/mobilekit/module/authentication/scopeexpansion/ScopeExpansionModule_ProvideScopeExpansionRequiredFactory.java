/*
 * Supplies a ScopeExpansionRequired by passing a ScopeExpansionRequiredImpl to the module's
 * provideScopeExpansionRequired method. The impl is taken from its provider on each get call.
 */
package com.atlassian.mobilekit.module.authentication.scopeexpansion;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScopeExpansionModule_ProvideScopeExpansionRequiredFactory implements Factory<ScopeExpansionRequired> {
  private final ScopeExpansionModule module;

  private final Provider<ScopeExpansionRequiredImpl> implProvider;

  public ScopeExpansionModule_ProvideScopeExpansionRequiredFactory(ScopeExpansionModule module,
      Provider<ScopeExpansionRequiredImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ScopeExpansionRequired get() {
    // Each call pulls the impl from the provider again. Whether callers end up sharing one impl
    // therefore depends on how that provider is bound.
    return provideScopeExpansionRequired(module, implProvider.get());
  }

  public static ScopeExpansionModule_ProvideScopeExpansionRequiredFactory create(
      ScopeExpansionModule module, Provider<ScopeExpansionRequiredImpl> implProvider) {
    return new ScopeExpansionModule_ProvideScopeExpansionRequiredFactory(module, implProvider);
  }

  public static ScopeExpansionRequired provideScopeExpansionRequired(ScopeExpansionModule instance,
      ScopeExpansionRequiredImpl impl) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // this factory never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.provideScopeExpansionRequired(impl));
  }
}
