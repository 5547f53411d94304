/*
 * Exposes LocalAuthDaggerModule's context method as a Dagger Factory, cached once per component by
 * DoubleCheck in DaggerLocalAuthComponent.
 */
package com.atlassian.mobilekit.module.authentication.localauth.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocalAuthDaggerModule_ContextFactory implements Factory<Context> {
  private final LocalAuthDaggerModule module;

  public LocalAuthDaggerModule_ContextFactory(LocalAuthDaggerModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return context(module);
  }

  public static LocalAuthDaggerModule_ContextFactory create(LocalAuthDaggerModule module) {
    return new LocalAuthDaggerModule_ContextFactory(module);
  }

  public static Context context(LocalAuthDaggerModule module) {
    // A null context raises NullPointerException here before settings or the module receive it.
    return Preconditions.checkNotNullFromProvides(module.context());
  }
}
