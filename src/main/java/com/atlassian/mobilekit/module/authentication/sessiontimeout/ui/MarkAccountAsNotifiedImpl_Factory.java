/*
 * Creates MarkAccountAsNotifiedImpl for Dagger; its only dependency is the session-timeout alarm
 * repository, taken from a provider.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout.ui;

import com.atlassian.mobilekit.module.authentication.sessiontimeout.SessionTimeoutAlarmRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarkAccountAsNotifiedImpl_Factory implements Factory<MarkAccountAsNotifiedImpl> {
  private final Provider<SessionTimeoutAlarmRepository> sessionTimeoutAlarmRepositoryProvider;

  public MarkAccountAsNotifiedImpl_Factory(
      Provider<SessionTimeoutAlarmRepository> sessionTimeoutAlarmRepositoryProvider) {
    this.sessionTimeoutAlarmRepositoryProvider = sessionTimeoutAlarmRepositoryProvider;
  }

  @Override
  public MarkAccountAsNotifiedImpl get() {
    // The repository is fetched on each call rather than when the factory is built, so the
    // provider is not touched until the first get(). Every get() returns a new instance.
    return newInstance(sessionTimeoutAlarmRepositoryProvider.get());
  }

  public static MarkAccountAsNotifiedImpl_Factory create(
      Provider<SessionTimeoutAlarmRepository> sessionTimeoutAlarmRepositoryProvider) {
    return new MarkAccountAsNotifiedImpl_Factory(sessionTimeoutAlarmRepositoryProvider);
  }

  /**
   * The direct construction path, which get() also uses, for callers that already hold the
   * repository.
   */
  public static MarkAccountAsNotifiedImpl newInstance(
      SessionTimeoutAlarmRepository sessionTimeoutAlarmRepository) {
    return new MarkAccountAsNotifiedImpl(sessionTimeoutAlarmRepository);
  }
}
