/*
 * Dagger factory for UserToUserEntityMapper, which has no dependencies: get() builds a new mapper
 * each time, and create() returns the single factory held by InstanceHolder.
 */
package com.brinolix.opsgenie.base.internal.user;

import dagger.internal.Factory;

public final class UserToUserEntityMapper_Factory implements Factory<UserToUserEntityMapper> {
  @Override
  public UserToUserEntityMapper get() {
    return newInstance();
  }

  public static UserToUserEntityMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserToUserEntityMapper newInstance() {
    return new UserToUserEntityMapper();
  }

  private static final class InstanceHolder {
    private static final UserToUserEntityMapper_Factory INSTANCE = new UserToUserEntityMapper_Factory();
  }
}
