/*
 * Supplies AndroidCurrentTimeMillis objects through one shared, stateless factory, building a new
 * clock object on each get().
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl;

import dagger.internal.Factory;

public final class AndroidCurrentTimeMillis_Factory implements Factory<AndroidCurrentTimeMillis> {
  @Override
  public AndroidCurrentTimeMillis get() {
    return newInstance();
  }

  public static AndroidCurrentTimeMillis_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AndroidCurrentTimeMillis newInstance() {
    return new AndroidCurrentTimeMillis();
  }

  /**
   * The holder class loads only on the first create() call, so the shared factory is built lazily,
   * and JVM class initialization makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final AndroidCurrentTimeMillis_Factory INSTANCE = new AndroidCurrentTimeMillis_Factory();
  }
}
