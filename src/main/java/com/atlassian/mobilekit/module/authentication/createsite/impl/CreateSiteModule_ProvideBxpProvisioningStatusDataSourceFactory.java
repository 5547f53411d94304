/*
 * Exposes a BxpProvisioningStatusDataSource under the ProvisioningStatusDataSource interface by
 * passing it through the module's provide method on every get(). The data source is resolved
 * lazily from implProvider, so this factory can be built before that object exists. Another
 * factory in this package yields the same interface from a Cofs data source, so the return type
 * alone does not tell the two bindings apart.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl;

import com.atlassian.mobilekit.module.authentication.createsite.impl.bxp.BxpProvisioningStatusDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreateSiteModule_ProvideBxpProvisioningStatusDataSourceFactory implements Factory<ProvisioningStatusDataSource> {
  private final CreateSiteModule module;

  private final Provider<BxpProvisioningStatusDataSource> implProvider;

  public CreateSiteModule_ProvideBxpProvisioningStatusDataSourceFactory(
      CreateSiteModule module, Provider<BxpProvisioningStatusDataSource> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ProvisioningStatusDataSource get() {
    return provideBxpProvisioningStatusDataSource(module, implProvider.get());
  }

  public static CreateSiteModule_ProvideBxpProvisioningStatusDataSourceFactory create(
      CreateSiteModule module, Provider<BxpProvisioningStatusDataSource> implProvider) {
    return new CreateSiteModule_ProvideBxpProvisioningStatusDataSourceFactory(module, implProvider);
  }

  public static ProvisioningStatusDataSource provideBxpProvisioningStatusDataSource(
      CreateSiteModule instance, BxpProvisioningStatusDataSource impl) {
    // A null result from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideBxpProvisioningStatusDataSource(impl));
  }
}
