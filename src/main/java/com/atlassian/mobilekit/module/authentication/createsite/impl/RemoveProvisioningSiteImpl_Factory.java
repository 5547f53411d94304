/*
 * Builds RemoveProvisioningSiteImpl around a ProvisioningStateRepository taken from repoProvider
 * on each get().
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoveProvisioningSiteImpl_Factory implements Factory<RemoveProvisioningSiteImpl> {
  private final Provider<ProvisioningStateRepository> repoProvider;

  public RemoveProvisioningSiteImpl_Factory(
      Provider<ProvisioningStateRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public RemoveProvisioningSiteImpl get() {
    // The provider is resolved here, so a repository is needed only when the implementation is
    // actually requested.
    return newInstance(repoProvider.get());
  }

  public static RemoveProvisioningSiteImpl_Factory create(
      Provider<ProvisioningStateRepository> repoProvider) {
    return new RemoveProvisioningSiteImpl_Factory(repoProvider);
  }

  public static RemoveProvisioningSiteImpl newInstance(ProvisioningStateRepository repo) {
    return new RemoveProvisioningSiteImpl(repo);
  }
}
