/*
 * Supplies DaggerWorkerFactory by resolving one map provider and passing the map to its
 * constructor. The map's values are themselves Providers, so resolving the map here does not build
 * any worker factory.
 */
package com.brinolix.opsgenie.di.worker;

import androidx.work.ListenableWorker;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class DaggerWorkerFactory_Factory implements Factory<DaggerWorkerFactory> {
  /**
   * Maps each ListenableWorker subclass to a Provider of its assisted factory, kept as Providers
   * so each factory is built only when asked for.
   */
  private final Provider<Map<Class<? extends ListenableWorker>, Provider<BaseAssistedWorkerFactory<? extends ListenableWorker>>>> workerFactoriesProvider;

  public DaggerWorkerFactory_Factory(
      Provider<Map<Class<? extends ListenableWorker>, Provider<BaseAssistedWorkerFactory<? extends ListenableWorker>>>> workerFactoriesProvider) {
    this.workerFactoriesProvider = workerFactoriesProvider;
  }

  @Override
  public DaggerWorkerFactory get() {
    return newInstance(workerFactoriesProvider.get());
  }

  public static DaggerWorkerFactory_Factory create(
      Provider<Map<Class<? extends ListenableWorker>, Provider<BaseAssistedWorkerFactory<? extends ListenableWorker>>>> workerFactoriesProvider) {
    return new DaggerWorkerFactory_Factory(workerFactoriesProvider);
  }

  public static DaggerWorkerFactory newInstance(
      Map<Class<? extends ListenableWorker>, Provider<BaseAssistedWorkerFactory<? extends ListenableWorker>>> workerFactories) {
    return new DaggerWorkerFactory(workerFactories);
  }
}
