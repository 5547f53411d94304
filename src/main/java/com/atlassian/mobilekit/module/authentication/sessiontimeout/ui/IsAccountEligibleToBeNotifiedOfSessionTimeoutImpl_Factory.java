/*
 * Builds IsAccountEligibleToBeNotifiedOfSessionTimeoutImpl objects for Dagger from three
 * providers: a session-timeout lookup, a time source and the alarm repository. The providers are
 * stored at construction and are not queried until get() runs. At that point get() asks each
 * provider for a value and passes the three values to newInstance, which is the only place the
 * constructor is called.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout.ui;

import com.atlassian.mobilekit.module.authentication.sessiontimeout.GetSessionTimeout;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.SessionTimeoutAlarmRepository;
import com.atlassian.mobilekit.time.TimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IsAccountEligibleToBeNotifiedOfSessionTimeoutImpl_Factory implements Factory<IsAccountEligibleToBeNotifiedOfSessionTimeoutImpl> {
  private final Provider<GetSessionTimeout> getSessionTimeoutProvider;

  private final Provider<TimeProvider> timeProvider;

  private final Provider<SessionTimeoutAlarmRepository> sessionTimeoutAlarmRepositoryProvider;

  public IsAccountEligibleToBeNotifiedOfSessionTimeoutImpl_Factory(
      Provider<GetSessionTimeout> getSessionTimeoutProvider,
      Provider<TimeProvider> timeProvider,
      Provider<SessionTimeoutAlarmRepository> sessionTimeoutAlarmRepositoryProvider) {
    this.getSessionTimeoutProvider = getSessionTimeoutProvider;
    this.timeProvider = timeProvider;
    this.sessionTimeoutAlarmRepositoryProvider = sessionTimeoutAlarmRepositoryProvider;
  }

  @Override
  public IsAccountEligibleToBeNotifiedOfSessionTimeoutImpl get() {
    // Java evaluates arguments left to right, so the providers are queried in this order: timeout
    // lookup, time source, then repository. Each call to get() creates a new object, and whether
    // its dependencies are shared depends on the providers.
    return newInstance(getSessionTimeoutProvider.get(), timeProvider.get(), sessionTimeoutAlarmRepositoryProvider.get());
  }

  public static IsAccountEligibleToBeNotifiedOfSessionTimeoutImpl_Factory create(
      Provider<GetSessionTimeout> getSessionTimeoutProvider, Provider<TimeProvider> timeProvider,
      Provider<SessionTimeoutAlarmRepository> sessionTimeoutAlarmRepositoryProvider) {
    return new IsAccountEligibleToBeNotifiedOfSessionTimeoutImpl_Factory(getSessionTimeoutProvider, timeProvider, sessionTimeoutAlarmRepositoryProvider);
  }

  public static IsAccountEligibleToBeNotifiedOfSessionTimeoutImpl newInstance(
      GetSessionTimeout getSessionTimeout, TimeProvider timeProvider,
      SessionTimeoutAlarmRepository sessionTimeoutAlarmRepository) {
    return new IsAccountEligibleToBeNotifiedOfSessionTimeoutImpl(getSessionTimeout, timeProvider, sessionTimeoutAlarmRepository);
  }
}
