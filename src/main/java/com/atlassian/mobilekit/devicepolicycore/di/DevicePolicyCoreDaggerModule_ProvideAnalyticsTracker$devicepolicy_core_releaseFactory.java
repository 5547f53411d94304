/*
 * Dagger factory that yields the DevicePolicyCoreAnalytics instance by delegating each get() to
 * the module's provider method and rejecting a null result. create() is a static shortcut for the
 * constructor, and the static helper lets generated code call the module without a factory
 * instance.
 */
package com.atlassian.mobilekit.devicepolicycore.di;

import com.atlassian.mobilekit.devicepolicycore.analytics.DevicePolicyCoreAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DevicePolicyCoreDaggerModule_ProvideAnalyticsTracker$devicepolicy_core_releaseFactory implements Factory<DevicePolicyCoreAnalytics> {
  private final DevicePolicyCoreDaggerModule module;

  public DevicePolicyCoreDaggerModule_ProvideAnalyticsTracker$devicepolicy_core_releaseFactory(
      DevicePolicyCoreDaggerModule module) {
    this.module = module;
  }

  @Override
  public DevicePolicyCoreAnalytics get() {
    // Goes through the static helper so the null check applies to every call; nothing is cached
    // here.
    return provideAnalyticsTracker$devicepolicy_core_release(module);
  }

  public static DevicePolicyCoreDaggerModule_ProvideAnalyticsTracker$devicepolicy_core_releaseFactory create(
      DevicePolicyCoreDaggerModule module) {
    return new DevicePolicyCoreDaggerModule_ProvideAnalyticsTracker$devicepolicy_core_releaseFactory(module);
  }

  public static DevicePolicyCoreAnalytics provideAnalyticsTracker$devicepolicy_core_release(
      DevicePolicyCoreDaggerModule instance) {
    // checkNotNull throws a NullPointerException carrying this message when the module returns
    // null, instead of passing null on to consumers.
    return Preconditions.checkNotNull(instance.provideAnalyticsTracker$devicepolicy_core_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
