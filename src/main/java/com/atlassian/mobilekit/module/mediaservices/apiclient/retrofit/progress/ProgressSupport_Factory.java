/*
 * Supplies ProgressSupport objects through Dagger's Factory interface: create() always hands back
 * one shared factory, while each get() builds a new ProgressSupport with no dependencies.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.progress;

import dagger.internal.Factory;

public final class ProgressSupport_Factory implements Factory<ProgressSupport> {
  @Override
  public ProgressSupport get() {
    return newInstance();
  }

  public static ProgressSupport_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProgressSupport newInstance() {
    return new ProgressSupport();
  }

  private static final class InstanceHolder {
    /**
     * Java initialises this holder only on its first access, which only create() makes.
     */
    private static final ProgressSupport_Factory INSTANCE = new ProgressSupport_Factory();
  }
}
