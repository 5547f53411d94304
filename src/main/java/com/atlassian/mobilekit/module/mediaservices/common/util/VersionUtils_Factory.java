/*
 * Supplies VersionUtils instances to Dagger. create() returns one shared factory that
 * InstanceHolder builds on first use, and every get() builds a new VersionUtils through
 * newInstance().
 */
package com.atlassian.mobilekit.module.mediaservices.common.util;

import dagger.internal.Factory;

public final class VersionUtils_Factory implements Factory<VersionUtils> {
  @Override
  public VersionUtils get() {
    return newInstance();
  }

  public static VersionUtils_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VersionUtils newInstance() {
    return new VersionUtils();
  }

  private static final class InstanceHolder {
    private static final VersionUtils_Factory INSTANCE = new VersionUtils_Factory();
  }
}
