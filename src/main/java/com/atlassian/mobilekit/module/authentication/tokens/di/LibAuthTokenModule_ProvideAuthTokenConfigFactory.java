/*
 * Dagger factory that hands out the AuthTokenConfig returned by LibAuthTokenModule.
 */
package com.atlassian.mobilekit.module.authentication.tokens.di;

import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class LibAuthTokenModule_ProvideAuthTokenConfigFactory implements Factory<AuthTokenConfig> {
  private final LibAuthTokenModule module;

  public LibAuthTokenModule_ProvideAuthTokenConfigFactory(LibAuthTokenModule module) {
    this.module = module;
  }

  @Override
  public AuthTokenConfig get() {
    // Delegates to the static form, so the instance path and the static path share one null check.
    return provideAuthTokenConfig(module);
  }

  public static LibAuthTokenModule_ProvideAuthTokenConfigFactory create(LibAuthTokenModule module) {
    return new LibAuthTokenModule_ProvideAuthTokenConfigFactory(module);
  }

  public static AuthTokenConfig provideAuthTokenConfig(LibAuthTokenModule instance) {
    // A null config fails here when it is resolved, with this message, rather than later when the
    // config is used.
    return Preconditions.checkNotNull(instance.provideAuthTokenConfig(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
