/*
 * Supplies the DevicePolicyCoreRetrofitCreator binding by calling the stored module's
 * provideRetrofitCreator method; the creator needs no other inputs.
 */
package com.atlassian.mobilekit.devicepolicycore.di;

import com.atlassian.mobilekit.devicepolicycore.retrofit.DevicePolicyCoreRetrofitCreator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DevicePolicyCoreDaggerModule_ProvideRetrofitCreatorFactory implements Factory<DevicePolicyCoreRetrofitCreator> {
  private final DevicePolicyCoreDaggerModule module;

  public DevicePolicyCoreDaggerModule_ProvideRetrofitCreatorFactory(
      DevicePolicyCoreDaggerModule module) {
    this.module = module;
  }

  @Override
  public DevicePolicyCoreRetrofitCreator get() {
    // No result is kept, so each call runs the module method again.
    return provideRetrofitCreator(module);
  }

  public static DevicePolicyCoreDaggerModule_ProvideRetrofitCreatorFactory create(
      DevicePolicyCoreDaggerModule module) {
    return new DevicePolicyCoreDaggerModule_ProvideRetrofitCreatorFactory(module);
  }

  public static DevicePolicyCoreRetrofitCreator provideRetrofitCreator(
      DevicePolicyCoreDaggerModule instance) {
    // checkNotNullFromProvides rejects a null creator from the module, so callers of get() cannot
    // receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitCreator());
  }
}
