/*
 * Dagger factory that supplies the Android Context from LibAuthTokenModule to the bindings that
 * need one.
 */
package com.atlassian.mobilekit.module.authentication.tokens.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class LibAuthTokenModule_ProvideContextFactory implements Factory<Context> {
  private final LibAuthTokenModule module;

  public LibAuthTokenModule_ProvideContextFactory(LibAuthTokenModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static LibAuthTokenModule_ProvideContextFactory create(LibAuthTokenModule module) {
    return new LibAuthTokenModule_ProvideContextFactory(module);
  }

  public static Context provideContext(LibAuthTokenModule instance) {
    // The null check makes a missing context fail with this message as soon as it is resolved.
    return Preconditions.checkNotNull(instance.provideContext(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
