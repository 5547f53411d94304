/*
 * Dagger factory for UserEntityToUserMapper, which has no dependencies: get() builds a new mapper
 * each time, and create() returns the single factory held by InstanceHolder.
 */
package com.brinolix.opsgenie.base.internal.user;

import dagger.internal.Factory;

public final class UserEntityToUserMapper_Factory implements Factory<UserEntityToUserMapper> {
  @Override
  public UserEntityToUserMapper get() {
    return newInstance();
  }

  public static UserEntityToUserMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserEntityToUserMapper newInstance() {
    return new UserEntityToUserMapper();
  }

  private static final class InstanceHolder {
    private static final UserEntityToUserMapper_Factory INSTANCE = new UserEntityToUserMapper_Factory();
  }
}
