/*
 * Supplies OpsgenieUserContextRepository to Dagger. create() always returns one shared, stateless
 * factory, while get() and newInstance() build a new repository with the no-argument constructor
 * on every call.
 */
package com.brinolix.opsgenie.di.module.app.usercontext;

import dagger.internal.Factory;

public final class OpsgenieUserContextRepository_Factory implements Factory<OpsgenieUserContextRepository> {
  @Override
  public OpsgenieUserContextRepository get() {
    return newInstance();
  }

  public static OpsgenieUserContextRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OpsgenieUserContextRepository newInstance() {
    return new OpsgenieUserContextRepository();
  }

  /**
   * The holder class defers creating the shared factory until create() first reads INSTANCE, and
   * JVM class initialization makes that one-time setup thread-safe.
   */
  private static final class InstanceHolder {
    private static final OpsgenieUserContextRepository_Factory INSTANCE = new OpsgenieUserContextRepository_Factory();
  }
}
