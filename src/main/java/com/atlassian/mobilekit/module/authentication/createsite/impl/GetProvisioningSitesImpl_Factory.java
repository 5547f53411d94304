/*
 * Builds GetProvisioningSitesImpl from a ProvisioningStateRepository that is resolved through its
 * provider each time get() is called.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetProvisioningSitesImpl_Factory implements Factory<GetProvisioningSitesImpl> {
  private final Provider<ProvisioningStateRepository> repositoryProvider;

  public GetProvisioningSitesImpl_Factory(
      Provider<ProvisioningStateRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetProvisioningSitesImpl get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetProvisioningSitesImpl_Factory create(
      Provider<ProvisioningStateRepository> repositoryProvider) {
    return new GetProvisioningSitesImpl_Factory(repositoryProvider);
  }

  /**
   * Wires the repository straight into the constructor, with no null check on the argument.
   */
  public static GetProvisioningSitesImpl newInstance(ProvisioningStateRepository repository) {
    return new GetProvisioningSitesImpl(repository);
  }
}
