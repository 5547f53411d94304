/*
 * Supplies ParseProvisioningResponseCofsImpl, which has no constructor arguments. create() hands
 * out one shared factory, but every get() builds a separate parser.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl.bxp;

import dagger.internal.Factory;

public final class ParseProvisioningResponseCofsImpl_Factory implements Factory<ParseProvisioningResponseCofsImpl> {
  @Override
  public ParseProvisioningResponseCofsImpl get() {
    return newInstance();
  }

  public static ParseProvisioningResponseCofsImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ParseProvisioningResponseCofsImpl newInstance() {
    return new ParseProvisioningResponseCofsImpl();
  }

  /**
   * INSTANCE is created on first access through create(), and the JVM guarantees that this class
   * initializer runs exactly once.
   */
  private static final class InstanceHolder {
    private static final ParseProvisioningResponseCofsImpl_Factory INSTANCE = new ParseProvisioningResponseCofsImpl_Factory();
  }
}
