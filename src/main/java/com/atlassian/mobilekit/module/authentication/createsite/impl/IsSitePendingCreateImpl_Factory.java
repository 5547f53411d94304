/*
 * Builds IsSitePendingCreateImpl around a ProvisioningStateRepository taken from its provider on
 * every get().
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IsSitePendingCreateImpl_Factory implements Factory<IsSitePendingCreateImpl> {
  private final Provider<ProvisioningStateRepository> repositoryProvider;

  public IsSitePendingCreateImpl_Factory(Provider<ProvisioningStateRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IsSitePendingCreateImpl get() {
    // Whether instances share one repository depends on the repository provider's binding, not on
    // this class.
    return newInstance(repositoryProvider.get());
  }

  public static IsSitePendingCreateImpl_Factory create(
      Provider<ProvisioningStateRepository> repositoryProvider) {
    return new IsSitePendingCreateImpl_Factory(repositoryProvider);
  }

  public static IsSitePendingCreateImpl newInstance(ProvisioningStateRepository repository) {
    return new IsSitePendingCreateImpl(repository);
  }
}
