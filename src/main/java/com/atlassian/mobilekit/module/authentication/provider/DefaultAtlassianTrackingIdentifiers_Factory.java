/*
 * Supplies DefaultAtlassianTrackingIdentifiers, which takes no dependencies, so get simply
 * constructs a new one on each call.
 */
package com.atlassian.mobilekit.module.authentication.provider;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DefaultAtlassianTrackingIdentifiers_Factory implements Factory<DefaultAtlassianTrackingIdentifiers> {
  @Override
  public DefaultAtlassianTrackingIdentifiers get() {
    return newInstance();
  }

  // Every call returns the one factory held in InstanceHolder. The JVM initializes that holder
  // class only when it is first read, so the factory is built at most once.
  public static DefaultAtlassianTrackingIdentifiers_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultAtlassianTrackingIdentifiers newInstance() {
    return new DefaultAtlassianTrackingIdentifiers();
  }

  private static final class InstanceHolder {
    private static final DefaultAtlassianTrackingIdentifiers_Factory INSTANCE = new DefaultAtlassianTrackingIdentifiers_Factory();
  }
}
