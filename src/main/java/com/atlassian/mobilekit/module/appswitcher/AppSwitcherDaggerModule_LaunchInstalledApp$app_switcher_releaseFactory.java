/*
 * Dagger factory that hands out the module's LaunchInstalledAppUseCase. Both get() and the static
 * method call the module every time, and this class caches nothing, so whether an instance is
 * reused depends on the module or on component scoping.
 */
package com.atlassian.mobilekit.module.appswitcher;

import com.atlassian.mobilekit.module.appswitcher.ui.usecase.LaunchInstalledAppUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the use case that opens an installed app.
 */
public final class AppSwitcherDaggerModule_LaunchInstalledApp$app_switcher_releaseFactory implements Factory<LaunchInstalledAppUseCase> {
  private final AppSwitcherDaggerModule module;

  public AppSwitcherDaggerModule_LaunchInstalledApp$app_switcher_releaseFactory(AppSwitcherDaggerModule module) {
    this.module = module;
  }

  @Override
  public LaunchInstalledAppUseCase get() {
    return launchInstalledApp$app_switcher_release(module);
  }

  public static AppSwitcherDaggerModule_LaunchInstalledApp$app_switcher_releaseFactory create(AppSwitcherDaggerModule module) {
    return new AppSwitcherDaggerModule_LaunchInstalledApp$app_switcher_releaseFactory(module);
  }

  public static LaunchInstalledAppUseCase launchInstalledApp$app_switcher_release(AppSwitcherDaggerModule instance) {
    // Null from the module raises NullPointerException here, because the provides method is not
    // nullable.
    return Preconditions.checkNotNullFromProvides(instance.launchInstalledApp$app_prodRelease());
  }
}
