/*
 * Provides AuthAnalytics by delegating to LibAuthModule.provideAuthAnalytics() and holds no state
 * beyond the module reference. get() repeats the module call every time and throws
 * NullPointerException through checkNotNullFromProvides if the module returns null.
 */
package com.atlassian.mobilekit.module.authentication.di;

import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LibAuthModule_ProvideAuthAnalyticsFactory implements Factory<AuthAnalytics> {
  private final LibAuthModule module;

  public LibAuthModule_ProvideAuthAnalyticsFactory(LibAuthModule module) {
    this.module = module;
  }

  @Override
  public AuthAnalytics get() {
    return provideAuthAnalytics(module);
  }

  /**
   * Same result as calling the constructor, offered as a static builder.
   */
  public static LibAuthModule_ProvideAuthAnalyticsFactory create(LibAuthModule module) {
    return new LibAuthModule_ProvideAuthAnalyticsFactory(module);
  }

  public static AuthAnalytics provideAuthAnalytics(LibAuthModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthAnalytics());
  }
}
