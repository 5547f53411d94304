/*
 * Produces AuthTokenRefreshJobHandler instances from a MobileKitScheduler provider and an
 * AuthInternalSettings provider. Both are called only when get() runs, and the results go to the
 * handler's constructor through newInstance.
 */
package com.atlassian.mobilekit.module.authentication.refreshtoken;

import com.atlassian.mobilekit.module.authentication.settings.AuthInternalSettings;
import com.atlassian.mobilekit.scheduler.MobileKitScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthTokenRefreshJobHandler_Factory implements Factory<AuthTokenRefreshJobHandler> {
  private final Provider<MobileKitScheduler> jobSchedulerProvider;

  private final Provider<AuthInternalSettings> authInternalSettingsProvider;

  public AuthTokenRefreshJobHandler_Factory(Provider<MobileKitScheduler> jobSchedulerProvider,
      Provider<AuthInternalSettings> authInternalSettingsProvider) {
    this.jobSchedulerProvider = jobSchedulerProvider;
    this.authInternalSettingsProvider = authInternalSettingsProvider;
  }

  @Override
  public AuthTokenRefreshJobHandler get() {
    // Following argument order, the scheduler is resolved before the settings, and a new handler
    // is built on every call.
    return newInstance(jobSchedulerProvider.get(), authInternalSettingsProvider.get());
  }

  public static AuthTokenRefreshJobHandler_Factory create(
      Provider<MobileKitScheduler> jobSchedulerProvider,
      Provider<AuthInternalSettings> authInternalSettingsProvider) {
    return new AuthTokenRefreshJobHandler_Factory(jobSchedulerProvider, authInternalSettingsProvider);
  }

  /**
   * Lets callers outside the provider graph build a handler from an existing scheduler and
   * settings object.
   */
  public static AuthTokenRefreshJobHandler newInstance(MobileKitScheduler jobScheduler,
      AuthInternalSettings authInternalSettings) {
    return new AuthTokenRefreshJobHandler(jobScheduler, authInternalSettings);
  }
}
