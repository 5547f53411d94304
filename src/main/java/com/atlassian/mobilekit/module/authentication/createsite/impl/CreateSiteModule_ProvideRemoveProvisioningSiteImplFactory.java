/*
 * Exposes RemoveProvisioningSiteImpl as the RemoveProvisioningSite interface by passing it through
 * CreateSiteModule.provideRemoveProvisioningSiteImpl.
 * RetrieveProvisionedSitesForAccountImpl_Factory takes a Provider of this same interface type.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl;

import com.atlassian.mobilekit.module.authentication.createsite.RemoveProvisioningSite;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreateSiteModule_ProvideRemoveProvisioningSiteImplFactory implements Factory<RemoveProvisioningSite> {
  private final CreateSiteModule module;

  private final Provider<RemoveProvisioningSiteImpl> implProvider;

  public CreateSiteModule_ProvideRemoveProvisioningSiteImplFactory(CreateSiteModule module,
      Provider<RemoveProvisioningSiteImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public RemoveProvisioningSite get() {
    // Builds a new call chain on each invocation; this class keeps no instance of its own.
    return provideRemoveProvisioningSiteImpl(module, implProvider.get());
  }

  public static CreateSiteModule_ProvideRemoveProvisioningSiteImplFactory create(
      CreateSiteModule module, Provider<RemoveProvisioningSiteImpl> implProvider) {
    return new CreateSiteModule_ProvideRemoveProvisioningSiteImplFactory(module, implProvider);
  }

  public static RemoveProvisioningSite provideRemoveProvisioningSiteImpl(CreateSiteModule module,
      RemoveProvisioningSiteImpl impl) {
    // Throws NullPointerException rather than letting a null RemoveProvisioningSite reach
    // dependants.
    return Preconditions.checkNotNullFromProvides(module.provideRemoveProvisioningSiteImpl(impl));
  }
}
