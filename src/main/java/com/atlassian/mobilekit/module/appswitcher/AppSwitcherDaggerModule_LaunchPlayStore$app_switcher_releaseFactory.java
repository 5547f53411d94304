/*
 * Dagger factory for LaunchPlayStoreUseCase. create() wraps the module, and get() delegates to the
 * static method that calls the module's provider method.
 */
package com.atlassian.mobilekit.module.appswitcher;

import com.atlassian.mobilekit.module.appswitcher.ui.usecase.LaunchPlayStoreUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the use case that opens an app's store page.
 */
public final class AppSwitcherDaggerModule_LaunchPlayStore$app_switcher_releaseFactory implements Factory<LaunchPlayStoreUseCase> {
  private final AppSwitcherDaggerModule module;

  public AppSwitcherDaggerModule_LaunchPlayStore$app_switcher_releaseFactory(AppSwitcherDaggerModule module) {
    this.module = module;
  }

  @Override
  public LaunchPlayStoreUseCase get() {
    return launchPlayStore$app_switcher_release(module);
  }

  public static AppSwitcherDaggerModule_LaunchPlayStore$app_switcher_releaseFactory create(AppSwitcherDaggerModule module) {
    return new AppSwitcherDaggerModule_LaunchPlayStore$app_switcher_releaseFactory(module);
  }

  public static LaunchPlayStoreUseCase launchPlayStore$app_switcher_release(AppSwitcherDaggerModule instance) {
    // The module's result passes a null check; a null would throw NullPointerException instead of
    // injecting nothing.
    return Preconditions.checkNotNullFromProvides(instance.launchPlayStore$app_prodRelease());
  }
}
