/*
 * Supplies ParseProvisioningResponseCcpImpl, which takes no dependencies, so one shared factory
 * serves every caller while get() still returns a new parser each time.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl.bxp;

import dagger.internal.Factory;

public final class ParseProvisioningResponseCcpImpl_Factory implements Factory<ParseProvisioningResponseCcpImpl> {
  @Override
  public ParseProvisioningResponseCcpImpl get() {
    return newInstance();
  }

  public static ParseProvisioningResponseCcpImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ParseProvisioningResponseCcpImpl newInstance() {
    return new ParseProvisioningResponseCcpImpl();
  }

  /**
   * Lazy holder: the JVM initializes this class, and so creates INSTANCE, the first time create()
   * reads it, and class initialization runs only once even across threads.
   */
  private static final class InstanceHolder {
    private static final ParseProvisioningResponseCcpImpl_Factory INSTANCE = new ParseProvisioningResponseCcpImpl_Factory();
  }
}
