/*
 * Dagger factory that obtains AuthTokenAnalytics from LibAuthTokenModule and has no dependencies
 * of its own.
 */
package com.atlassian.mobilekit.module.authentication.tokens.di;

import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class LibAuthTokenModule_ProvideAuthTokenAnalyticsFactory implements Factory<AuthTokenAnalytics> {
  private final LibAuthTokenModule module;

  public LibAuthTokenModule_ProvideAuthTokenAnalyticsFactory(LibAuthTokenModule module) {
    this.module = module;
  }

  @Override
  public AuthTokenAnalytics get() {
    // The module is asked again on every get(); this factory stores nothing.
    return provideAuthTokenAnalytics(module);
  }

  public static LibAuthTokenModule_ProvideAuthTokenAnalyticsFactory create(LibAuthTokenModule module) {
    return new LibAuthTokenModule_ProvideAuthTokenAnalyticsFactory(module);
  }

  public static AuthTokenAnalytics provideAuthTokenAnalytics(LibAuthTokenModule instance) {
    // A null result throws NullPointerException with the message below, so consumers never receive
    // null analytics from this path.
    return Preconditions.checkNotNull(instance.provideAuthTokenAnalytics(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
