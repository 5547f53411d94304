/*
 * Produces AppTrustModuleApi values by resolving a Context from its provider and passing it to the
 * module's provideAppTrustApi; the result goes through a null check before it is returned.
 */
package com.atlassian.mobilekit.deviceintegrity.di;

import android.content.Context;

import com.atlassian.mobilekit.apptrust.AppTrustModuleApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceIntegrityDaggerModule_ProvideAppTrustApiFactory implements Factory<AppTrustModuleApi> {
  private final DeviceIntegrityDaggerModule module;

  private final Provider<Context> contextProvider;

  public DeviceIntegrityDaggerModule_ProvideAppTrustApiFactory(
      DeviceIntegrityDaggerModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppTrustModuleApi get() {
    // The Context is requested anew on each get(); DaggerDeviceIntegrityComponent wraps this
    // factory in DoubleCheck, so there the call happens once.
    return provideAppTrustApi(module, contextProvider.get());
  }

  public static DeviceIntegrityDaggerModule_ProvideAppTrustApiFactory create(
      DeviceIntegrityDaggerModule module, Provider<Context> contextProvider) {
    return new DeviceIntegrityDaggerModule_ProvideAppTrustApiFactory(module, contextProvider);
  }

  public static AppTrustModuleApi provideAppTrustApi(DeviceIntegrityDaggerModule module,
      Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideAppTrustApi(context));
  }
}
