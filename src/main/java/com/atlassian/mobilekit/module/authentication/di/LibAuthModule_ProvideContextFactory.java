/*
 * Provides the Android Context held or built by LibAuthModule.provideContext(). Every get() calls
 * the module again and rejects a null context with a NullPointerException.
 */
package com.atlassian.mobilekit.module.authentication.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Other factories that need a Context would receive it through a Provider such as this one.
 */
public final class LibAuthModule_ProvideContextFactory implements Factory<Context> {
  private final LibAuthModule module;

  public LibAuthModule_ProvideContextFactory(LibAuthModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static LibAuthModule_ProvideContextFactory create(LibAuthModule module) {
    return new LibAuthModule_ProvideContextFactory(module);
  }

  public static Context provideContext(LibAuthModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideContext());
  }
}
