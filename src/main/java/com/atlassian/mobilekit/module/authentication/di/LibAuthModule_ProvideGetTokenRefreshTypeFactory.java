/*
 * Supplies a GetTokenRefreshType to the dependency graph. It takes a DefaultGetTokenRefreshType
 * from implProvider and passes it through LibAuthModule.provideGetTokenRefreshType, so callers
 * receive the interface binding rather than the concrete class.
 */
package com.atlassian.mobilekit.module.authentication.di;

import com.atlassian.mobilekit.module.authentication.DefaultGetTokenRefreshType;
import com.atlassian.mobilekit.module.authentication.GetTokenRefreshType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibAuthModule_ProvideGetTokenRefreshTypeFactory implements Factory<GetTokenRefreshType> {
  private final LibAuthModule module;

  private final Provider<DefaultGetTokenRefreshType> implProvider;

  public LibAuthModule_ProvideGetTokenRefreshTypeFactory(LibAuthModule module,
      Provider<DefaultGetTokenRefreshType> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public GetTokenRefreshType get() {
    // Pulls a fresh value from implProvider on every call and keeps nothing itself, so any reuse
    // of instances depends on that provider and the module method.
    return provideGetTokenRefreshType(module, implProvider.get());
  }

  public static LibAuthModule_ProvideGetTokenRefreshTypeFactory create(LibAuthModule module,
      Provider<DefaultGetTokenRefreshType> implProvider) {
    return new LibAuthModule_ProvideGetTokenRefreshTypeFactory(module, implProvider);
  }

  public static GetTokenRefreshType provideGetTokenRefreshType(LibAuthModule instance,
      DefaultGetTokenRefreshType impl) {
    // checkNotNullFromProvides returns the module's result unchanged, or throws
    // NullPointerException if it is null.
    return Preconditions.checkNotNullFromProvides(instance.provideGetTokenRefreshType(impl));
  }
}
