/*
 * Provides OnSuccessfulReAuth to the graph by running an OnSuccessfulReAuthImpl, obtained from
 * implProvider, through the module's provideOnSuccessfulReAuth and refusing a null result.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobileSessionTimeoutModule_ProvideOnSuccessfulReAuthFactory implements Factory<OnSuccessfulReAuth> {
  private final MobileSessionTimeoutModule module;

  /**
   * Dereferenced only in get(), so a null provider surfaces there.
   */
  private final Provider<OnSuccessfulReAuthImpl> implProvider;

  public MobileSessionTimeoutModule_ProvideOnSuccessfulReAuthFactory(
      MobileSessionTimeoutModule module, Provider<OnSuccessfulReAuthImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public OnSuccessfulReAuth get() {
    // Performs one impl lookup and one module call per invocation, and no instance is retained
    // between calls.
    return provideOnSuccessfulReAuth(module, implProvider.get());
  }

  public static MobileSessionTimeoutModule_ProvideOnSuccessfulReAuthFactory create(
      MobileSessionTimeoutModule module, Provider<OnSuccessfulReAuthImpl> implProvider) {
    return new MobileSessionTimeoutModule_ProvideOnSuccessfulReAuthFactory(module, implProvider);
  }

  public static OnSuccessfulReAuth provideOnSuccessfulReAuth(MobileSessionTimeoutModule module,
      OnSuccessfulReAuthImpl impl) {
    // checkNotNullFromProvides passes a non-null value through unchanged and throws
    // NullPointerException otherwise.
    return Preconditions.checkNotNullFromProvides(module.provideOnSuccessfulReAuth(impl));
  }
}
