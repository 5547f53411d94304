/*
 * Supplies the ShowSessionExpiredNotification binding: get takes a
 * ShowSessionExpiredNotificationImpl from implProvider and returns the result of the module's
 * providesShowSessionExpiredNotification for it. The factory holds only the module and the
 * provider, both fixed at construction, and does no caching of its own.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout;

import com.atlassian.mobilekit.module.authentication.sessiontimeout.notification.ShowSessionExpiredNotification;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.notification.ShowSessionExpiredNotificationImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobileSessionTimeoutModule_ProvidesShowSessionExpiredNotificationFactory implements Factory<ShowSessionExpiredNotification> {
  private final MobileSessionTimeoutModule module;

  private final Provider<ShowSessionExpiredNotificationImpl> implProvider;

  /**
   * The constructor stores both references as given; create is the usual entry point and simply
   * calls it.
   */
  public MobileSessionTimeoutModule_ProvidesShowSessionExpiredNotificationFactory(
      MobileSessionTimeoutModule module,
      Provider<ShowSessionExpiredNotificationImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ShowSessionExpiredNotification get() {
    return providesShowSessionExpiredNotification(module, implProvider.get());
  }

  public static MobileSessionTimeoutModule_ProvidesShowSessionExpiredNotificationFactory create(
      MobileSessionTimeoutModule module,
      Provider<ShowSessionExpiredNotificationImpl> implProvider) {
    return new MobileSessionTimeoutModule_ProvidesShowSessionExpiredNotificationFactory(module, implProvider);
  }

  public static ShowSessionExpiredNotification providesShowSessionExpiredNotification(
      MobileSessionTimeoutModule instance, ShowSessionExpiredNotificationImpl impl) {
    // checkNotNullFromProvides rejects a null result from the module method with a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesShowSessionExpiredNotification(impl));
  }
}
