/*
 * Provides EUSConfig from the AuthEUSModule companion object; no module instance or inputs are
 * needed, so create() always returns one shared factory.
 */
package com.atlassian.mobilekit.module.authentication.eus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthEUSModule_Companion_ProvideEUSConfigFactory implements Factory<EUSConfig> {
  @Override
  public EUSConfig get() {
    return provideEUSConfig();
  }

  public static AuthEUSModule_Companion_ProvideEUSConfigFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EUSConfig provideEUSConfig() {
    return Preconditions.checkNotNullFromProvides(AuthEUSModule.Companion.provideEUSConfig());
  }

  /**
   * The holder defers building the shared factory until create() first touches it, using JVM class
   * initialisation for lazy, thread-safe setup.
   */
  private static final class InstanceHolder {
    private static final AuthEUSModule_Companion_ProvideEUSConfigFactory INSTANCE = new AuthEUSModule_Companion_ProvideEUSConfigFactory();
  }
}
