/*
 * Supplies AtlassianTrackingIdentifiers by calling the module's provides method; the factory takes
 * no inputs, so one shared instance serves all callers.
 */
package com.atlassian.mobilekit.module.authentication.tokens.di;

import com.atlassian.mobilekit.module.authentication.provider.AtlassianTrackingIdentifiers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("ALL")
public final class LibAuthTokenModule_ProvideAnalyticsIdentifiersFactory implements Factory<AtlassianTrackingIdentifiers> {
  @Override
  public AtlassianTrackingIdentifiers get() {
    // Calls the module on every get; whether the identifiers object itself is reused depends on
    // that method.
    return provideAnalyticsIdentifiers();
  }

  public static LibAuthTokenModule_ProvideAnalyticsIdentifiersFactory create() {
    // Returns the shared singleton instead of allocating, since the factory has no state.
    return InstanceHolder.INSTANCE;
  }

  public static AtlassianTrackingIdentifiers provideAnalyticsIdentifiers() {
    // A null from the module becomes a NullPointerException here rather than an injected null.
    return Preconditions.checkNotNullFromProvides(LibAuthTokenModule.INSTANCE.provideAnalyticsIdentifiers());
  }

  /**
   * The holder class is loaded on the first create call, which creates INSTANCE lazily, once and
   * thread-safely under the JVM's class initialization rules.
   */
  private static final class InstanceHolder {
    private static final LibAuthTokenModule_ProvideAnalyticsIdentifiersFactory INSTANCE = new LibAuthTokenModule_ProvideAnalyticsIdentifiersFactory();
  }
}
