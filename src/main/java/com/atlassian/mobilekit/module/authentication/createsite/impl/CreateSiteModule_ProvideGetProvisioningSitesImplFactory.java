/*
 * Maps GetProvisioningSitesImpl to the GetProvisioningSites interface through the module's provide
 * method. Each get() asks implProvider for an impl, passes it to the module and null-checks the
 * result before returning it.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl;

import com.atlassian.mobilekit.module.authentication.createsite.GetProvisioningSites;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreateSiteModule_ProvideGetProvisioningSitesImplFactory implements Factory<GetProvisioningSites> {
  private final CreateSiteModule module;

  private final Provider<GetProvisioningSitesImpl> implProvider;

  public CreateSiteModule_ProvideGetProvisioningSitesImplFactory(CreateSiteModule module,
      Provider<GetProvisioningSitesImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public GetProvisioningSites get() {
    return provideGetProvisioningSitesImpl(module, implProvider.get());
  }

  public static CreateSiteModule_ProvideGetProvisioningSitesImplFactory create(
      CreateSiteModule module, Provider<GetProvisioningSitesImpl> implProvider) {
    // Equivalent to calling the constructor; Dagger's components wire factories through these
    // static create methods.
    return new CreateSiteModule_ProvideGetProvisioningSitesImplFactory(module, implProvider);
  }

  public static GetProvisioningSites provideGetProvisioningSitesImpl(CreateSiteModule instance,
      GetProvisioningSitesImpl impl) {
    // Static form for callers that already hold both the module and the impl, with the same null
    // check as get().
    return Preconditions.checkNotNullFromProvides(instance.provideGetProvisioningSitesImpl(impl));
  }
}
