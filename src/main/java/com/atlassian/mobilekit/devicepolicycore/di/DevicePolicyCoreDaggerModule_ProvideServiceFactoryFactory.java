/*
 * Builds the AtlassianPolicyServiceFactory binding from a DevicePolicyCoreRetrofitCreator, which
 * is resolved through retrofitCreatorProvider. get() first resolves the creator. It then passes
 * the creator and the module to the static provideServiceFactory helper, which delegates to the
 * module and rejects a null result.
 */
package com.atlassian.mobilekit.devicepolicycore.di;

import com.atlassian.mobilekit.devicepolicycore.retrofit.AtlassianPolicyServiceFactory;
import com.atlassian.mobilekit.devicepolicycore.retrofit.DevicePolicyCoreRetrofitCreator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DevicePolicyCoreDaggerModule_ProvideServiceFactoryFactory implements Factory<AtlassianPolicyServiceFactory> {
  private final DevicePolicyCoreDaggerModule module;

  /**
   * The constructor only stores this provider, so the creator is not requested until get() is
   * called.
   */
  private final Provider<DevicePolicyCoreRetrofitCreator> retrofitCreatorProvider;

  public DevicePolicyCoreDaggerModule_ProvideServiceFactoryFactory(
      DevicePolicyCoreDaggerModule module,
      Provider<DevicePolicyCoreRetrofitCreator> retrofitCreatorProvider) {
    this.module = module;
    this.retrofitCreatorProvider = retrofitCreatorProvider;
  }

  @Override
  public AtlassianPolicyServiceFactory get() {
    // The creator is fetched from its provider on each call before the module is invoked, and no
    // service factory is kept between calls.
    return provideServiceFactory(module, retrofitCreatorProvider.get());
  }

  public static DevicePolicyCoreDaggerModule_ProvideServiceFactoryFactory create(
      DevicePolicyCoreDaggerModule module,
      Provider<DevicePolicyCoreRetrofitCreator> retrofitCreatorProvider) {
    return new DevicePolicyCoreDaggerModule_ProvideServiceFactoryFactory(module, retrofitCreatorProvider);
  }

  public static AtlassianPolicyServiceFactory provideServiceFactory(
      DevicePolicyCoreDaggerModule instance, DevicePolicyCoreRetrofitCreator retrofitCreator) {
    // Throws instead of returning if the module's provideServiceFactory yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideServiceFactory(retrofitCreator));
  }
}
