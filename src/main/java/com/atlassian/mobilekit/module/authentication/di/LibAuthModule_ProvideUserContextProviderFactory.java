/*
 * Exposes LibAuthModule's provideUserContextProvider through Dagger's Factory interface, and each
 * get() delegates to the static method.
 */
package com.atlassian.mobilekit.module.authentication.di;

import com.atlassian.mobilekit.module.user.UserContextProvider;

import dagger.internal.Factory;

public final class LibAuthModule_ProvideUserContextProviderFactory implements Factory<UserContextProvider> {
  private final LibAuthModule module;

  public LibAuthModule_ProvideUserContextProviderFactory(LibAuthModule module) {
    this.module = module;
  }

  @Override
  public UserContextProvider get() {
    return provideUserContextProvider(module);
  }

  public static LibAuthModule_ProvideUserContextProviderFactory create(LibAuthModule module) {
    return new LibAuthModule_ProvideUserContextProviderFactory(module);
  }

  public static UserContextProvider provideUserContextProvider(LibAuthModule instance) {
    // Unlike the neighbouring factories, the result is not null-checked, so a null from the module
    // passes straight to the caller.
    return instance.provideUserContextProvider();
  }
}
