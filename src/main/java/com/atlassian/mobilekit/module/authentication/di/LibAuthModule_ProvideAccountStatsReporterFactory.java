/*
 * Wraps LibAuthModule.provideAccountStatsReporter() so the module method can be requested as a
 * Factory. Each get() calls the module again, and because this class caches nothing, whether the
 * same reporter comes back is up to the module. A null return is rejected by
 * checkNotNullFromProvides with a NullPointerException.
 */
package com.atlassian.mobilekit.module.authentication.di;

import com.atlassian.mobilekit.module.authentication.event.AccountStatsReporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LibAuthModule_ProvideAccountStatsReporterFactory implements Factory<AccountStatsReporter> {
  private final LibAuthModule module;

  public LibAuthModule_ProvideAccountStatsReporterFactory(LibAuthModule module) {
    this.module = module;
  }

  @Override
  public AccountStatsReporter get() {
    return provideAccountStatsReporter(module);
  }

  public static LibAuthModule_ProvideAccountStatsReporterFactory create(LibAuthModule module) {
    return new LibAuthModule_ProvideAccountStatsReporterFactory(module);
  }

  public static AccountStatsReporter provideAccountStatsReporter(LibAuthModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAccountStatsReporter());
  }
}
