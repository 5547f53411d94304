/*
 * Binds a CofsProvisioningStatusDataSource to the ProvisioningStatusDataSource interface through
 * the module's provide method. Its shape matches the Bxp data-source factory: same module, same
 * return type, different implementation input. Code that must choose between the two cannot rely
 * on the return type and must pick the factory itself.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl;

import com.atlassian.mobilekit.module.authentication.createsite.impl.legacy.CofsProvisioningStatusDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreateSiteModule_ProvideCofsProvisioningStatusDataSourceFactory implements Factory<ProvisioningStatusDataSource> {
  private final CreateSiteModule module;

  private final Provider<CofsProvisioningStatusDataSource> implProvider;

  public CreateSiteModule_ProvideCofsProvisioningStatusDataSourceFactory(
      CreateSiteModule module, Provider<CofsProvisioningStatusDataSource> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ProvisioningStatusDataSource get() {
    // The legacy data source is resolved from implProvider only now, on each request.
    return provideCofsProvisioningStatusDataSource(module, implProvider.get());
  }

  public static CreateSiteModule_ProvideCofsProvisioningStatusDataSourceFactory create(
      CreateSiteModule module, Provider<CofsProvisioningStatusDataSource> implProvider) {
    return new CreateSiteModule_ProvideCofsProvisioningStatusDataSourceFactory(module, implProvider);
  }

  public static ProvisioningStatusDataSource provideCofsProvisioningStatusDataSource(
      CreateSiteModule instance, CofsProvisioningStatusDataSource impl) {
    // Null from the module throws NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideCofsProvisioningStatusDataSource(impl));
  }
}
