/*
 * Dagger factory for AtlassianAppsRepository with one dependency. It holds the module and a
 * Context provider, and get() fetches a context from that provider before calling the module's
 * method. The static method takes the context directly, so a component can pass one without a
 * provider.
 */
package com.atlassian.mobilekit.module.appswitcher;

import android.content.Context;

import com.atlassian.mobilekit.module.appswitcher.ui.repository.AtlassianAppsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the apps repository, built on the context from the given provider.
 */
public final class AppSwitcherDaggerModule_ProvideAltassianRepository$app_switcher_releaseFactory implements Factory<AtlassianAppsRepository> {
  private final AppSwitcherDaggerModule module;

  private final Provider<Context> contextProvider;

  public AppSwitcherDaggerModule_ProvideAltassianRepository$app_switcher_releaseFactory(AppSwitcherDaggerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AtlassianAppsRepository get() {
    // The context provider is queried on every get(), so its own scoping decides whether the same
    // context is reused.
    return provideAltassianRepository$app_switcher_release(module, contextProvider.get());
  }

  public static AppSwitcherDaggerModule_ProvideAltassianRepository$app_switcher_releaseFactory create(AppSwitcherDaggerModule module,
      Provider<Context> contextProvider) {
    return new AppSwitcherDaggerModule_ProvideAltassianRepository$app_switcher_releaseFactory(module, contextProvider);
  }

  public static AtlassianAppsRepository provideAltassianRepository$app_switcher_release(
      AppSwitcherDaggerModule instance, Context context) {
    // A null repository from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAltassianRepository$app_prodRelease(context));
  }
}
