/*
 * Turns an Application from its provider into the Context that the module's provideContext
 * returns, wrapped as a Factory. The application is fetched again on each get and passed straight
 * through; the module decides which Context comes back.
 */
package com.atlassian.mobilekit.devicepolicycore.di;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DevicePolicyCoreDaggerModule_ProvideContextFactory implements Factory<Context> {
  private final DevicePolicyCoreDaggerModule module;

  private final Provider<Application> applicationProvider;

  public DevicePolicyCoreDaggerModule_ProvideContextFactory(
      DevicePolicyCoreDaggerModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    // A failing application provider throws here, before the module is called.
    return provideContext(module, applicationProvider.get());
  }

  public static DevicePolicyCoreDaggerModule_ProvideContextFactory create(
      DevicePolicyCoreDaggerModule module,
      Provider<Application> applicationProvider) {
    return new DevicePolicyCoreDaggerModule_ProvideContextFactory(module, applicationProvider);
  }

  public static Context provideContext(DevicePolicyCoreDaggerModule instance, Application application) {
    // A null Context is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideContext(application));
  }
}
