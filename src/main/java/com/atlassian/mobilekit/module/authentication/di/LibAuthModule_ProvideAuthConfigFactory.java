/*
 * Supplies the AuthConfig returned by LibAuthModule.provideAuthConfig(). Each get() invokes the
 * module method again with no caching here, and a null result stops with a NullPointerException.
 */
package com.atlassian.mobilekit.module.authentication.di;

import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LibAuthModule_ProvideAuthConfigFactory implements Factory<AuthConfig> {
  private final LibAuthModule module;

  public LibAuthModule_ProvideAuthConfigFactory(LibAuthModule module) {
    this.module = module;
  }

  @Override
  public AuthConfig get() {
    return provideAuthConfig(module);
  }

  public static LibAuthModule_ProvideAuthConfigFactory create(LibAuthModule module) {
    return new LibAuthModule_ProvideAuthConfigFactory(module);
  }

  public static AuthConfig provideAuthConfig(LibAuthModule instance) {
    // The null check runs on every call, not just the first.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthConfig());
  }
}
