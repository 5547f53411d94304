/*
 * Dagger factory that binds AppSwitcher to the module's provider method. get() delegates to the
 * static method, which components may also call directly.
 */
package com.atlassian.mobilekit.module.appswitcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A new AppSwitcher on every get(), as the module method is unscoped.
 */
public final class AppSwitcherDaggerModule_AppSwitcher$app_switcher_releaseFactory implements Factory<AppSwitcher> {
  private final AppSwitcherDaggerModule module;

  public AppSwitcherDaggerModule_AppSwitcher$app_switcher_releaseFactory(AppSwitcherDaggerModule module) {
    this.module = module;
  }

  @Override
  public AppSwitcher get() {
    return appSwitcher$app_switcher_release(module);
  }

  public static AppSwitcherDaggerModule_AppSwitcher$app_switcher_releaseFactory create(AppSwitcherDaggerModule module) {
    return new AppSwitcherDaggerModule_AppSwitcher$app_switcher_releaseFactory(module);
  }

  public static AppSwitcher appSwitcher$app_switcher_release(AppSwitcherDaggerModule instance) {
    // A null from the module fails here with NullPointerException rather than reaching the
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.appSwitcher$app_prodRelease());
  }
}
