/*
 * Provides the AuthTokenModuleApi from LibAuthModule.provideAuthTokenModule(). get() delegates to
 * the static method, which calls the module and throws NullPointerException if the result is null.
 */
package com.atlassian.mobilekit.module.authentication.di;

import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenModuleApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LibAuthModule_ProvideAuthTokenModuleFactory implements Factory<AuthTokenModuleApi> {
  private final LibAuthModule module;

  public LibAuthModule_ProvideAuthTokenModuleFactory(LibAuthModule module) {
    this.module = module;
  }

  @Override
  public AuthTokenModuleApi get() {
    return provideAuthTokenModule(module);
  }

  public static LibAuthModule_ProvideAuthTokenModuleFactory create(LibAuthModule module) {
    return new LibAuthModule_ProvideAuthTokenModuleFactory(module);
  }

  /**
   * Repeats the module call on every invocation; this class caches nothing.
   */
  public static AuthTokenModuleApi provideAuthTokenModule(LibAuthModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthTokenModule());
  }
}
