/*
 * Dagger factory for Context. Each get() reads the context again from the module held since
 * construction.
 */
package com.atlassian.mobilekit.module.appswitcher;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the application context held by the module.
 */
public final class AppSwitcherDaggerModule_ContextFactory implements Factory<Context> {
  private final AppSwitcherDaggerModule module;

  public AppSwitcherDaggerModule_ContextFactory(AppSwitcherDaggerModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return context(module);
  }

  public static AppSwitcherDaggerModule_ContextFactory create(AppSwitcherDaggerModule module) {
    return new AppSwitcherDaggerModule_ContextFactory(module);
  }

  public static Context context(AppSwitcherDaggerModule instance) {
    // NullPointerException is thrown if the module yields a null context.
    return Preconditions.checkNotNullFromProvides(instance.context());
  }
}
