/*
 * Supplies WorkerManager instances by passing the Context from its provider to
 * ManagerModule.provideWorkerManager, with create as the static way to build the factory.
 */
package com.brinolix.opsgenie.di.module.app;

import android.content.Context;

import com.brinolix.opsgenie.domain.manager.WorkerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideWorkerManagerFactory implements Factory<WorkerManager> {
  private final ManagerModule module;

  private final Provider<Context> contextProvider;

  public ManagerModule_ProvideWorkerManagerFactory(ManagerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public WorkerManager get() {
    // The Context is fetched anew on every get(), and the factory stores no WorkerManager, so
    // repeated calls invoke the module method each time.
    return provideWorkerManager(module, contextProvider.get());
  }

  public static ManagerModule_ProvideWorkerManagerFactory create(ManagerModule module,
      Provider<Context> contextProvider) {
    return new ManagerModule_ProvideWorkerManagerFactory(module, contextProvider);
  }

  public static WorkerManager provideWorkerManager(ManagerModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideWorkerManager(context));
  }
}
