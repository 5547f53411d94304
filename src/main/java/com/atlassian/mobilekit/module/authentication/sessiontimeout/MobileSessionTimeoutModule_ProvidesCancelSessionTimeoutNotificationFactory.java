/*
 * Produces the CancelSessionTimeoutNotification binding. get() takes a
 * CancelSessionTimeoutNotificationImpl from implProvider and passes it to the static
 * providesCancelSessionTimeoutNotification, which calls the matching module method and null-checks
 * the result. Code that already holds an implementation can use that public static method without
 * building a factory instance.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout;

import com.atlassian.mobilekit.module.authentication.sessiontimeout.notification.CancelSessionTimeoutNotification;
import com.atlassian.mobilekit.module.authentication.sessiontimeout.notification.CancelSessionTimeoutNotificationImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobileSessionTimeoutModule_ProvidesCancelSessionTimeoutNotificationFactory implements Factory<CancelSessionTimeoutNotification> {
  private final MobileSessionTimeoutModule module;

  private final Provider<CancelSessionTimeoutNotificationImpl> implProvider;

  public MobileSessionTimeoutModule_ProvidesCancelSessionTimeoutNotificationFactory(MobileSessionTimeoutModule module,
      Provider<CancelSessionTimeoutNotificationImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public CancelSessionTimeoutNotification get() {
    // The provider lookup and the module call both repeat on every get(), and the factory stores
    // nothing beyond its two fields.
    return providesCancelSessionTimeoutNotification(module, implProvider.get());
  }

  public static MobileSessionTimeoutModule_ProvidesCancelSessionTimeoutNotificationFactory create(
      MobileSessionTimeoutModule module,
      Provider<CancelSessionTimeoutNotificationImpl> implProvider) {
    return new MobileSessionTimeoutModule_ProvidesCancelSessionTimeoutNotificationFactory(module, implProvider);
  }

  public static CancelSessionTimeoutNotification providesCancelSessionTimeoutNotification(
      MobileSessionTimeoutModule module, CancelSessionTimeoutNotificationImpl impl) {
    // An exception is thrown here if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.providesCancelSessionTimeoutNotification(impl));
  }
}
