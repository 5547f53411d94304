/*
 * Produces the CancelSessionExpiredNotification binding. get() takes a
 * CancelSessionExpiredNotificationImpl from implProvider, and the static
 * providesCancelSessionExpiredNotification hands it to the module method of the same name and
 * null-checks the result. The static method is public, so code that already holds an
 * implementation can get the result without building this factory.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout;

import com.atlassian.mobilekit.module.authentication.sessiontimeout.notification.CancelSessionExpiredNotification;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.notification.CancelSessionExpiredNotificationImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobileSessionTimeoutModule_ProvidesCancelSessionExpiredNotificationFactory implements Factory<CancelSessionExpiredNotification> {
  private final MobileSessionTimeoutModule module;

  private final Provider<CancelSessionExpiredNotificationImpl> implProvider;

  public MobileSessionTimeoutModule_ProvidesCancelSessionExpiredNotificationFactory(MobileSessionTimeoutModule module,
      Provider<CancelSessionExpiredNotificationImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public CancelSessionExpiredNotification get() {
    // Both steps run on every get(), and whether the returned object is shared depends on how
    // implProvider is bound.
    return providesCancelSessionExpiredNotification(module, implProvider.get());
  }

  public static MobileSessionTimeoutModule_ProvidesCancelSessionExpiredNotificationFactory create(
      MobileSessionTimeoutModule module,
      Provider<CancelSessionExpiredNotificationImpl> implProvider) {
    return new MobileSessionTimeoutModule_ProvidesCancelSessionExpiredNotificationFactory(module, implProvider);
  }

  public static CancelSessionExpiredNotification providesCancelSessionExpiredNotification(
      MobileSessionTimeoutModule module, CancelSessionExpiredNotificationImpl impl) {
    // A null return from the module raises an exception here, so callers of get() never receive
    // null.
    return Preconditions.checkNotNullFromProvides(module.providesCancelSessionExpiredNotification(impl));
  }
}
