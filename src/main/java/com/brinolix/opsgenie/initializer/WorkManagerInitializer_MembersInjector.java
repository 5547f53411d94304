/*
 * Sets the workerFactory field of a WorkManagerInitializer, taking the factory from its provider
 * on each injectMembers call.
 */
package com.brinolix.opsgenie.initializer;

import androidx.work.WorkerFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkManagerInitializer_MembersInjector implements MembersInjector<WorkManagerInitializer> {
  private final Provider<WorkerFactory> workerFactoryProvider;

  public WorkManagerInitializer_MembersInjector(Provider<WorkerFactory> workerFactoryProvider) {
    this.workerFactoryProvider = workerFactoryProvider;
  }

  public static MembersInjector<WorkManagerInitializer> create(
      Provider<WorkerFactory> workerFactoryProvider) {
    return new WorkManagerInitializer_MembersInjector(workerFactoryProvider);
  }

  @Override
  public void injectMembers(WorkManagerInitializer instance) {
    // Injection must happen before the initializer uses workerFactory, since this is where the
    // field gets its value.
    injectWorkerFactory(instance, workerFactoryProvider.get());
  }

  public static void injectWorkerFactory(WorkManagerInitializer instance,
      WorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }
}
