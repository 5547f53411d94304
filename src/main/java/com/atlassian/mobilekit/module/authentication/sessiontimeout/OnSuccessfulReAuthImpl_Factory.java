/*
 * Builds a new OnSuccessfulReAuthImpl through its no-argument constructor on every get, while
 * create always returns one shared factory.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout;

import dagger.internal.Factory;

public final class OnSuccessfulReAuthImpl_Factory implements Factory<OnSuccessfulReAuthImpl> {
  @Override
  public OnSuccessfulReAuthImpl get() {
    return newInstance();
  }

  public static OnSuccessfulReAuthImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OnSuccessfulReAuthImpl newInstance() {
    return new OnSuccessfulReAuthImpl();
  }

  /**
   * The nested holder delays creating that shared factory until create first touches it.
   */
  private static final class InstanceHolder {
    private static final OnSuccessfulReAuthImpl_Factory INSTANCE = new OnSuccessfulReAuthImpl_Factory();
  }
}
