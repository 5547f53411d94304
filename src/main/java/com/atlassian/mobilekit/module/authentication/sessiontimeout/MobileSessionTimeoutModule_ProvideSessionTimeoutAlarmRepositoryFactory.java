/*
 * Makes SessionTimeoutAlarmRepository injectable. get() obtains a
 * SessionTimeoutAlarmRepositoryImpl from implProvider and returns the module's
 * provideSessionTimeoutAlarmRepository result for it, after a null check that turns a null into a
 * NullPointerException.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobileSessionTimeoutModule_ProvideSessionTimeoutAlarmRepositoryFactory implements Factory<SessionTimeoutAlarmRepository> {
  private final MobileSessionTimeoutModule module;

  private final Provider<SessionTimeoutAlarmRepositoryImpl> implProvider;

  public MobileSessionTimeoutModule_ProvideSessionTimeoutAlarmRepositoryFactory(
      MobileSessionTimeoutModule module,
      Provider<SessionTimeoutAlarmRepositoryImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public SessionTimeoutAlarmRepository get() {
    // Because no result is stored, whether all callers share a single repository is decided by
    // implProvider and the module, not by this factory.
    return provideSessionTimeoutAlarmRepository(module, implProvider.get());
  }

  public static MobileSessionTimeoutModule_ProvideSessionTimeoutAlarmRepositoryFactory create(
      MobileSessionTimeoutModule module,
      Provider<SessionTimeoutAlarmRepositoryImpl> implProvider) {
    // Static equivalent of the constructor.
    return new MobileSessionTimeoutModule_ProvideSessionTimeoutAlarmRepositoryFactory(module, implProvider);
  }

  public static SessionTimeoutAlarmRepository provideSessionTimeoutAlarmRepository(
      MobileSessionTimeoutModule module, SessionTimeoutAlarmRepositoryImpl impl) {
    // Static route for callers that already hold an impl.
    return Preconditions.checkNotNullFromProvides(module.provideSessionTimeoutAlarmRepository(impl));
  }
}
