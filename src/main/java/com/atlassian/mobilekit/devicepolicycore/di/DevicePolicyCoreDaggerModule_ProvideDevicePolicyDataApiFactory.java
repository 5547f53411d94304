/*
 * Exposes the module's provideDevicePolicyDataApi as a Factory of DevicePolicyDataApi with no
 * inputs. That type is an input of the app restrictions, repository and scheduler factories in
 * this package. Each get calls the module again, with no caching here.
 */
package com.atlassian.mobilekit.devicepolicycore.di;

import com.atlassian.mobilekit.devicepolicydata.DevicePolicyDataApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DevicePolicyCoreDaggerModule_ProvideDevicePolicyDataApiFactory implements Factory<DevicePolicyDataApi> {
  private final DevicePolicyCoreDaggerModule module;

  public DevicePolicyCoreDaggerModule_ProvideDevicePolicyDataApiFactory(
      DevicePolicyCoreDaggerModule module) {
    this.module = module;
  }

  @Override
  public DevicePolicyDataApi get() {
    return provideDevicePolicyDataApi(module);
  }

  public static DevicePolicyCoreDaggerModule_ProvideDevicePolicyDataApiFactory create(
      DevicePolicyCoreDaggerModule module) {
    return new DevicePolicyCoreDaggerModule_ProvideDevicePolicyDataApiFactory(module);
  }

  public static DevicePolicyDataApi provideDevicePolicyDataApi(DevicePolicyCoreDaggerModule instance) {
    // A null API from the module raises NullPointerException here, so injection sites never see
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideDevicePolicyDataApi());
  }
}
