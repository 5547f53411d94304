/*
 * Provides DevicePolicyCoreRepository by calling the module's provider method on every get(), with
 * the static helper turning a null result into an exception. create() only wraps the module in a
 * new factory.
 */
package com.atlassian.mobilekit.devicepolicycore.di;

import com.atlassian.mobilekit.devicepolicycore.repository.DevicePolicyCoreRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DevicePolicyCoreDaggerModule_ProvideRepository$devicepolicy_core_releaseFactory implements Factory<DevicePolicyCoreRepository> {
  private final DevicePolicyCoreDaggerModule module;

  public DevicePolicyCoreDaggerModule_ProvideRepository$devicepolicy_core_releaseFactory(
      DevicePolicyCoreDaggerModule module) {
    this.module = module;
  }

  @Override
  public DevicePolicyCoreRepository get() {
    // Each call goes back to the module; whether the same repository is returned depends on the
    // module, not this factory.
    return provideRepository$devicepolicy_core_release(module);
  }

  public static DevicePolicyCoreDaggerModule_ProvideRepository$devicepolicy_core_releaseFactory create(
      DevicePolicyCoreDaggerModule module) {
    return new DevicePolicyCoreDaggerModule_ProvideRepository$devicepolicy_core_releaseFactory(module);
  }

  public static DevicePolicyCoreRepository provideRepository$devicepolicy_core_release(
      DevicePolicyCoreDaggerModule instance) {
    // checkNotNull throws a NullPointerException with this message when the module yields null, so
    // a missing repository fails at injection time.
    return Preconditions.checkNotNull(instance.provideRepository$devicepolicy_core_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
