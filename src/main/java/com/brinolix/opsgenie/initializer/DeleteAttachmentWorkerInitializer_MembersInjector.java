/*
 * Gives a constructed DeleteAttachmentWorkerInitializer its WorkerManager: injectMembers resolves
 * the provider once per call and writes the result into the instance's workerManager field through
 * injectWorkerManager.
 */
package com.brinolix.opsgenie.initializer;

import com.brinolix.opsgenie.domain.manager.WorkerManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeleteAttachmentWorkerInitializer_MembersInjector implements MembersInjector<DeleteAttachmentWorkerInitializer> {
  private final Provider<WorkerManager> workerManagerProvider;

  public DeleteAttachmentWorkerInitializer_MembersInjector(
      Provider<WorkerManager> workerManagerProvider) {
    this.workerManagerProvider = workerManagerProvider;
  }

  public static MembersInjector<DeleteAttachmentWorkerInitializer> create(
      Provider<WorkerManager> workerManagerProvider) {
    return new DeleteAttachmentWorkerInitializer_MembersInjector(workerManagerProvider);
  }

  @Override
  public void injectMembers(DeleteAttachmentWorkerInitializer instance) {
    injectWorkerManager(instance, workerManagerProvider.get());
  }

  public static void injectWorkerManager(DeleteAttachmentWorkerInitializer instance,
      WorkerManager workerManager) {
    // This is a plain field assignment with no null check. The field must be non-private and
    // reachable from this package, and this class leaves it unset until injection runs.
    instance.workerManager = workerManager;
  }
}
