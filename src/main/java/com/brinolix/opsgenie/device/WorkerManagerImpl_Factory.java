/*
 * Builds WorkerManagerImpl for the dependency graph from a Context supplied through a provider;
 * newInstance lets a caller that already holds the Context build one directly.
 */
package com.brinolix.opsgenie.device;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkerManagerImpl_Factory implements Factory<WorkerManagerImpl> {
  private final Provider<Context> contextProvider;

  public WorkerManagerImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WorkerManagerImpl get() {
    // Nothing is cached, so each call resolves the provider again and returns a new
    // WorkerManagerImpl.
    return newInstance(contextProvider.get());
  }

  public static WorkerManagerImpl_Factory create(Provider<Context> contextProvider) {
    return new WorkerManagerImpl_Factory(contextProvider);
  }

  public static WorkerManagerImpl newInstance(Context context) {
    return new WorkerManagerImpl(context);
  }
}
