/*
 * Supplies DefaultUrlReader objects, which need no dependencies, through one shared factory
 * instance.
 */
package com.brinolix.opsgenie.domain.interactor.postmortem;

import dagger.internal.Factory;

public final class DefaultUrlReader_Factory implements Factory<DefaultUrlReader> {
  @Override
  public DefaultUrlReader get() {
    return newInstance();
  }

  public static DefaultUrlReader_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultUrlReader newInstance() {
    return new DefaultUrlReader();
  }

  /**
   * The JVM initializes this holder on first use inside create, so the single factory is made
   * lazily and only once.
   */
  private static final class InstanceHolder {
    private static final DefaultUrlReader_Factory INSTANCE = new DefaultUrlReader_Factory();
  }
}
