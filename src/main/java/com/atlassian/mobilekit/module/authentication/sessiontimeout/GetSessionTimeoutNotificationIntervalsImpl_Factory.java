/*
 * Creates GetSessionTimeoutNotificationIntervalsImpl objects around an inner
 * GetSessionTimeoutNotificationIntervals, drawn from a provider on each get call.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSessionTimeoutNotificationIntervalsImpl_Factory implements Factory<GetSessionTimeoutNotificationIntervalsImpl> {
  /**
   * Typed as the interface. MobileSessionTimeoutModule's provideDefaultGetSessionTimeoutIntervals
   * also yields this type, built from a DefaultGetSessionTimeoutNotificationIntervals.
   */
  private final Provider<GetSessionTimeoutNotificationIntervals> getDefaultSessionTimeoutIntervalsProvider;

  public GetSessionTimeoutNotificationIntervalsImpl_Factory(
      Provider<GetSessionTimeoutNotificationIntervals> getDefaultSessionTimeoutIntervalsProvider) {
    this.getDefaultSessionTimeoutIntervalsProvider = getDefaultSessionTimeoutIntervalsProvider;
  }

  @Override
  public GetSessionTimeoutNotificationIntervalsImpl get() {
    // Returns a fresh wrapper per call; the inner value is whatever the provider returns at that
    // moment.
    return newInstance(getDefaultSessionTimeoutIntervalsProvider.get());
  }

  public static GetSessionTimeoutNotificationIntervalsImpl_Factory create(
      Provider<GetSessionTimeoutNotificationIntervals> getDefaultSessionTimeoutIntervalsProvider) {
    return new GetSessionTimeoutNotificationIntervalsImpl_Factory(getDefaultSessionTimeoutIntervalsProvider);
  }

  /**
   * Direct path for callers that already hold the inner intervals object.
   */
  public static GetSessionTimeoutNotificationIntervalsImpl newInstance(
      GetSessionTimeoutNotificationIntervals getDefaultSessionTimeoutIntervals) {
    return new GetSessionTimeoutNotificationIntervalsImpl(getDefaultSessionTimeoutIntervals);
  }
}
