/*
 * Supplies the default AppRestrictionsValueWrapper from DevicePolicyCoreDaggerModule, asking the
 * module's provider method on every get(). The static helper enforces a non-null result, and
 * create() simply constructs the factory around the module.
 */
package com.atlassian.mobilekit.devicepolicycore.di;

import com.atlassian.mobilekit.devicepolicycore.datasource.AppRestrictionsValueWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DevicePolicyCoreDaggerModule_ProvideDefaultValueWrapper$devicepolicy_core_releaseFactory implements Factory<AppRestrictionsValueWrapper> {
  private final DevicePolicyCoreDaggerModule module;

  public DevicePolicyCoreDaggerModule_ProvideDefaultValueWrapper$devicepolicy_core_releaseFactory(
      DevicePolicyCoreDaggerModule module) {
    this.module = module;
  }

  @Override
  public AppRestrictionsValueWrapper get() {
    // Delegates to the static helper, so the null check is shared with direct callers of that
    // helper.
    return provideDefaultValueWrapper$devicepolicy_core_release(module);
  }

  public static DevicePolicyCoreDaggerModule_ProvideDefaultValueWrapper$devicepolicy_core_releaseFactory create(
      DevicePolicyCoreDaggerModule module) {
    return new DevicePolicyCoreDaggerModule_ProvideDefaultValueWrapper$devicepolicy_core_releaseFactory(module);
  }

  public static AppRestrictionsValueWrapper provideDefaultValueWrapper$devicepolicy_core_release(
      DevicePolicyCoreDaggerModule instance) {
    // A null wrapper from the module raises a NullPointerException with this message instead of
    // reaching the data source.
    return Preconditions.checkNotNull(instance.provideDefaultValueWrapper$devicepolicy_core_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
