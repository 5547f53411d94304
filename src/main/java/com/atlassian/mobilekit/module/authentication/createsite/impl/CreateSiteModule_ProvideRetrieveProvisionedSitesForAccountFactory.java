/*
 * Exposes RetrieveProvisionedSitesForAccountImpl as RetrieveProvisionedSitesForAccount through
 * CreateSiteModule. Both types are referenced without imports, so they live in this package. The
 * implementation's own seven dependencies are assembled by
 * RetrieveProvisionedSitesForAccountImpl_Factory.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreateSiteModule_ProvideRetrieveProvisionedSitesForAccountFactory implements Factory<RetrieveProvisionedSitesForAccount> {
  private final CreateSiteModule module;

  private final Provider<RetrieveProvisionedSitesForAccountImpl> implProvider;

  public CreateSiteModule_ProvideRetrieveProvisionedSitesForAccountFactory(CreateSiteModule module,
      Provider<RetrieveProvisionedSitesForAccountImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public RetrieveProvisionedSitesForAccount get() {
    // The implementation provider resolves its whole dependency chain here, before the module
    // method is called.
    return provideRetrieveProvisionedSitesForAccount(module, implProvider.get());
  }

  public static CreateSiteModule_ProvideRetrieveProvisionedSitesForAccountFactory create(
      CreateSiteModule module, Provider<RetrieveProvisionedSitesForAccountImpl> implProvider) {
    return new CreateSiteModule_ProvideRetrieveProvisionedSitesForAccountFactory(module, implProvider);
  }

  public static RetrieveProvisionedSitesForAccount provideRetrieveProvisionedSitesForAccount(
      CreateSiteModule module, RetrieveProvisionedSitesForAccountImpl impl) {
    // A null result from the module becomes a NullPointerException at injection time.
    return Preconditions.checkNotNullFromProvides(module.provideRetrieveProvisionedSitesForAccount(impl));
  }
}
