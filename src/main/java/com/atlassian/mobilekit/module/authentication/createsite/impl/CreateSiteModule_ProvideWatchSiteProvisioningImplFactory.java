/*
 * Exposes WatchSiteProvisioningImpl as the WatchSiteProvisioning interface. get() asks the
 * provider for the implementation and hands it to
 * CreateSiteModule.provideWatchSiteProvisioningImpl, whose result is null-checked by the static
 * helper.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl;

import com.atlassian.mobilekit.module.authentication.createsite.WatchSiteProvisioning;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreateSiteModule_ProvideWatchSiteProvisioningImplFactory implements Factory<WatchSiteProvisioning> {
  private final CreateSiteModule module;

  private final Provider<WatchSiteProvisioningImpl> implProvider;

  public CreateSiteModule_ProvideWatchSiteProvisioningImplFactory(CreateSiteModule module,
      Provider<WatchSiteProvisioningImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public WatchSiteProvisioning get() {
    // No caching happens in this class: each call re-enters the provider and the module method.
    return provideWatchSiteProvisioningImpl(module, implProvider.get());
  }

  public static CreateSiteModule_ProvideWatchSiteProvisioningImplFactory create(
      CreateSiteModule module, Provider<WatchSiteProvisioningImpl> implProvider) {
    return new CreateSiteModule_ProvideWatchSiteProvisioningImplFactory(module, implProvider);
  }

  public static WatchSiteProvisioning provideWatchSiteProvisioningImpl(CreateSiteModule module,
      WatchSiteProvisioningImpl impl) {
    // Fails with NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(module.provideWatchSiteProvisioningImpl(impl));
  }
}
