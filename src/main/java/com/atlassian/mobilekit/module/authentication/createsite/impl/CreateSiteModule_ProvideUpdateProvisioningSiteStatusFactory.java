/*
 * Exposes UpdateProvisioningSitesForAccountImpl as UpdateProvisioningSitesForAccount via
 * CreateSiteModule. The factory and method names say "SiteStatus", but the type produced is the
 * per-account updater, not UpdateProvisioningSiteStatus.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreateSiteModule_ProvideUpdateProvisioningSiteStatusFactory implements Factory<UpdateProvisioningSitesForAccount> {
  private final CreateSiteModule module;

  private final Provider<UpdateProvisioningSitesForAccountImpl> implProvider;

  public CreateSiteModule_ProvideUpdateProvisioningSiteStatusFactory(CreateSiteModule module,
      Provider<UpdateProvisioningSitesForAccountImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public UpdateProvisioningSitesForAccount get() {
    // Resolves the implementation on each call and passes it to the module method.
    return provideUpdateProvisioningSiteStatus(module, implProvider.get());
  }

  public static CreateSiteModule_ProvideUpdateProvisioningSiteStatusFactory create(
      CreateSiteModule module, Provider<UpdateProvisioningSitesForAccountImpl> implProvider) {
    return new CreateSiteModule_ProvideUpdateProvisioningSiteStatusFactory(module, implProvider);
  }

  public static UpdateProvisioningSitesForAccount provideUpdateProvisioningSiteStatus(
      CreateSiteModule module, UpdateProvisioningSitesForAccountImpl impl) {
    // The module's result must be non-null, otherwise a NullPointerException is thrown here.
    return Preconditions.checkNotNullFromProvides(module.provideUpdateProvisioningSiteStatus(impl));
  }
}
