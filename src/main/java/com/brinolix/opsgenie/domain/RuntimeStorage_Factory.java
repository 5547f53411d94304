/*
 * Hands out a new RuntimeStorage on each get() from a stateless factory, and create returns one
 * shared factory held in a lazily loaded holder class.
 */
package com.brinolix.opsgenie.domain;

import dagger.internal.Factory;

public final class RuntimeStorage_Factory implements Factory<RuntimeStorage> {
  @Override
  public RuntimeStorage get() {
    return newInstance();
  }

  public static RuntimeStorage_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RuntimeStorage newInstance() {
    return new RuntimeStorage();
  }

  /**
   * The holder class is initialised on first access, so the shared factory is built only when
   * create first runs.
   */
  private static final class InstanceHolder {
    private static final RuntimeStorage_Factory INSTANCE = new RuntimeStorage_Factory();
  }
}
