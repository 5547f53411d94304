/*
 * Supplies the ShowSessionTimeoutNotification binding. On each get it resolves a
 * ShowSessionTimeoutNotificationImpl through implProvider and passes it to the module's
 * providesShowSessionTimeoutNotification. The static providesShowSessionTimeoutNotification holds
 * both the conversion and the null check, so get and any direct caller follow the same path.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout;

import com.atlassian.mobilekit.module.authentication.sessiontimeout.notification.ShowSessionTimeoutNotification;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.notification.ShowSessionTimeoutNotificationImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobileSessionTimeoutModule_ProvidesShowSessionTimeoutNotificationFactory implements Factory<ShowSessionTimeoutNotification> {
  private final MobileSessionTimeoutModule module;

  private final Provider<ShowSessionTimeoutNotificationImpl> implProvider;

  public MobileSessionTimeoutModule_ProvidesShowSessionTimeoutNotificationFactory(
      MobileSessionTimeoutModule module,
      Provider<ShowSessionTimeoutNotificationImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ShowSessionTimeoutNotification get() {
    // implProvider is resolved again on each call; if it throws, the exception propagates and no
    // notification object is returned.
    return providesShowSessionTimeoutNotification(module, implProvider.get());
  }

  public static MobileSessionTimeoutModule_ProvidesShowSessionTimeoutNotificationFactory create(
      MobileSessionTimeoutModule module,
      Provider<ShowSessionTimeoutNotificationImpl> implProvider) {
    return new MobileSessionTimeoutModule_ProvidesShowSessionTimeoutNotificationFactory(module, implProvider);
  }

  public static ShowSessionTimeoutNotification providesShowSessionTimeoutNotification(
      MobileSessionTimeoutModule instance, ShowSessionTimeoutNotificationImpl impl) {
    // checkNotNullFromProvides turns a null from the module method into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesShowSessionTimeoutNotification(impl));
  }
}
