/*
 * Hands an OAuthTokenUpdateWorkerInitializer its WorkerManager: injectMembers asks the provider
 * for one and stores it through injectWorkerManager. That static setter can also be called
 * directly with a ready WorkerManager.
 */
package com.brinolix.opsgenie.initializer;

import com.brinolix.opsgenie.domain.manager.WorkerManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OAuthTokenUpdateWorkerInitializer_MembersInjector implements MembersInjector<OAuthTokenUpdateWorkerInitializer> {
  private final Provider<WorkerManager> workerManagerProvider;

  public OAuthTokenUpdateWorkerInitializer_MembersInjector(
      Provider<WorkerManager> workerManagerProvider) {
    this.workerManagerProvider = workerManagerProvider;
  }

  public static MembersInjector<OAuthTokenUpdateWorkerInitializer> create(
      Provider<WorkerManager> workerManagerProvider) {
    return new OAuthTokenUpdateWorkerInitializer_MembersInjector(workerManagerProvider);
  }

  @Override
  public void injectMembers(OAuthTokenUpdateWorkerInitializer instance) {
    // The provider is queried on every injectMembers call, so injecting twice replaces the field
    // with whatever the provider returns the second time.
    injectWorkerManager(instance, workerManagerProvider.get());
  }

  public static void injectWorkerManager(OAuthTokenUpdateWorkerInitializer instance,
      WorkerManager workerManager) {
    instance.workerManager = workerManager;
  }
}
