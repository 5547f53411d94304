/*
 * Exposes UpdateProvisioningSiteStatusImpl as the UpdateProvisioningSiteStatus interface.
 * CreateSiteModule's provideProvisioningSiteStatusImpl receives the implementation, and the static
 * helper of the same name checks its result, so the instance path and direct calls behave the
 * same.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl;

import com.atlassian.mobilekit.module.authentication.createsite.UpdateProvisioningSiteStatus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreateSiteModule_ProvideProvisioningSiteStatusImplFactory implements Factory<UpdateProvisioningSiteStatus> {
  private final CreateSiteModule module;

  private final Provider<UpdateProvisioningSiteStatusImpl> implProvider;

  public CreateSiteModule_ProvideProvisioningSiteStatusImplFactory(CreateSiteModule module,
      Provider<UpdateProvisioningSiteStatusImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public UpdateProvisioningSiteStatus get() {
    // Resolves the implementation first, then delegates. An exception thrown while the
    // implementation is being built surfaces here before the module method runs.
    return provideProvisioningSiteStatusImpl(module, implProvider.get());
  }

  public static CreateSiteModule_ProvideProvisioningSiteStatusImplFactory create(
      CreateSiteModule module, Provider<UpdateProvisioningSiteStatusImpl> implProvider) {
    return new CreateSiteModule_ProvideProvisioningSiteStatusImplFactory(module, implProvider);
  }

  public static UpdateProvisioningSiteStatus provideProvisioningSiteStatusImpl(
      CreateSiteModule module, UpdateProvisioningSiteStatusImpl impl) {
    // A null return from the module method fails fast with NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideProvisioningSiteStatusImpl(impl));
  }
}
