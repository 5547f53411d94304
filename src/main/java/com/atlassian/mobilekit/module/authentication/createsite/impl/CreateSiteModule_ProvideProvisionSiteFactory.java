/*
 * Supplies a ProvisionSite by passing a DefaultProvisionSite to CreateSiteModule and exposing what
 * the module returns. Each get() call pulls the implementation from its provider and routes it
 * through the static provideProvisionSite, which can also be called directly when an instance is
 * already at hand.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl;

import com.atlassian.mobilekit.module.authentication.createsite.ProvisionSite;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreateSiteModule_ProvideProvisionSiteFactory implements Factory<ProvisionSite> {
  private final CreateSiteModule module;

  private final Provider<DefaultProvisionSite> implProvider;

  public CreateSiteModule_ProvideProvisionSiteFactory(CreateSiteModule module,
      Provider<DefaultProvisionSite> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ProvisionSite get() {
    return provideProvisionSite(module, implProvider.get());
  }

  public static CreateSiteModule_ProvideProvisionSiteFactory create(CreateSiteModule module,
      Provider<DefaultProvisionSite> implProvider) {
    return new CreateSiteModule_ProvideProvisionSiteFactory(module, implProvider);
  }

  public static ProvisionSite provideProvisionSite(CreateSiteModule module,
      DefaultProvisionSite impl) {
    // Throws NullPointerException if the module method returns null, so no consumer ever receives
    // a null ProvisionSite.
    return Preconditions.checkNotNullFromProvides(module.provideProvisionSite(impl));
  }
}
