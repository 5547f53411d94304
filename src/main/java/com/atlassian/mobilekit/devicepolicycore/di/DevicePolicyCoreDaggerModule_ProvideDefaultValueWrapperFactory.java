/*
 * Wraps the module's provideDefaultValueWrapper as a Factory of AppRestrictionsValueWrapper, the
 * holder of defaults for unset app restrictions. It has no dependencies besides the module, so
 * create and the constructor only keep that reference.
 */
package com.atlassian.mobilekit.devicepolicycore.di;

import com.atlassian.mobilekit.devicepolicycore.datasource.AppRestrictionsValueWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DevicePolicyCoreDaggerModule_ProvideDefaultValueWrapperFactory implements Factory<AppRestrictionsValueWrapper> {
  private final DevicePolicyCoreDaggerModule module;

  public DevicePolicyCoreDaggerModule_ProvideDefaultValueWrapperFactory(
      DevicePolicyCoreDaggerModule module) {
    this.module = module;
  }

  @Override
  public AppRestrictionsValueWrapper get() {
    return provideDefaultValueWrapper(module);
  }

  public static DevicePolicyCoreDaggerModule_ProvideDefaultValueWrapperFactory create(
      DevicePolicyCoreDaggerModule module) {
    return new DevicePolicyCoreDaggerModule_ProvideDefaultValueWrapperFactory(module);
  }

  public static AppRestrictionsValueWrapper provideDefaultValueWrapper(DevicePolicyCoreDaggerModule instance) {
    // Each call goes to the module; a null result throws NullPointerException instead of reaching
    // the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultValueWrapper());
  }
}
