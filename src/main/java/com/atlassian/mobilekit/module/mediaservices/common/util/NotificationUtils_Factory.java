/*
 * Dagger factory that builds a new NotificationUtils on every get or newInstance call, while
 * create hands out a single factory instance kept in a nested holder class that is set up on first
 * use.
 */
package com.atlassian.mobilekit.module.mediaservices.common.util;

import dagger.internal.Factory;

public final class NotificationUtils_Factory implements Factory<NotificationUtils> {
  @Override
  public NotificationUtils get() {
    return newInstance();
  }

  public static NotificationUtils_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NotificationUtils newInstance() {
    return new NotificationUtils();
  }

  private static final class InstanceHolder {
    private static final NotificationUtils_Factory INSTANCE = new NotificationUtils_Factory();
  }
}
