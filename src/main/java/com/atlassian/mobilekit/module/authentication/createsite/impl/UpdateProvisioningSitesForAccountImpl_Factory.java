/*
 * Supplies UpdateProvisioningSitesForAccountImpl instances by combining a site-status updater, a
 * provisioning-site lookup and a coroutine dispatcher. The constructor only keeps the three
 * providers. get() resolves them in field order and passes the results to newInstance, which calls
 * the target constructor directly. create() offers a static way to build the factory itself.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl;

import com.atlassian.mobilekit.module.authentication.createsite.GetProvisioningSites;
import com.atlassian.mobilekit.module.authentication.createsite.UpdateProvisioningSiteStatus;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UpdateProvisioningSitesForAccountImpl_Factory implements Factory<UpdateProvisioningSitesForAccountImpl> {
  private final Provider<UpdateProvisioningSiteStatus> updateProvisioningSiteStatusProvider;

  private final Provider<GetProvisioningSites> getProvisioningSitesProvider;

  /**
   * The target receives whatever dispatcher the graph binds here; this factory picks no default.
   */
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public UpdateProvisioningSitesForAccountImpl_Factory(
      Provider<UpdateProvisioningSiteStatus> updateProvisioningSiteStatusProvider,
      Provider<GetProvisioningSites> getProvisioningSitesProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.updateProvisioningSiteStatusProvider = updateProvisioningSiteStatusProvider;
    this.getProvisioningSitesProvider = getProvisioningSitesProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  /**
   * Nothing is cached: each call yields a new UpdateProvisioningSitesForAccountImpl, with all
   * three arguments fetched fresh from their providers in the order written.
   */
  @Override
  public UpdateProvisioningSitesForAccountImpl get() {
    return newInstance(updateProvisioningSiteStatusProvider.get(), getProvisioningSitesProvider.get(), coroutineDispatcherProvider.get());
  }

  public static UpdateProvisioningSitesForAccountImpl_Factory create(
      Provider<UpdateProvisioningSiteStatus> updateProvisioningSiteStatusProvider,
      Provider<GetProvisioningSites> getProvisioningSitesProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new UpdateProvisioningSitesForAccountImpl_Factory(updateProvisioningSiteStatusProvider, getProvisioningSitesProvider, coroutineDispatcherProvider);
  }

  public static UpdateProvisioningSitesForAccountImpl newInstance(
      UpdateProvisioningSiteStatus updateProvisioningSiteStatus,
      GetProvisioningSites getProvisioningSites, CoroutineDispatcher coroutineDispatcher) {
    return new UpdateProvisioningSitesForAccountImpl(updateProvisioningSiteStatus, getProvisioningSites, coroutineDispatcher);
  }
}
