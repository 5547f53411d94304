/*
 * Builds a NotificationManagerCompat for the graph from an Android Context. get() takes the
 * Context from contextProvider, passes it to the module's provideNotificationManager, and rejects
 * a null result with a NullPointerException.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobileSessionTimeoutModule_ProvideNotificationManagerFactory implements Factory<NotificationManagerCompat> {
  private final MobileSessionTimeoutModule module;

  private final Provider<Context> contextProvider;

  public MobileSessionTimeoutModule_ProvideNotificationManagerFactory(
      MobileSessionTimeoutModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationManagerCompat get() {
    // The Context is requested on every call, so the manager is built from whatever Context
    // contextProvider returns at that moment.
    return provideNotificationManager(module, contextProvider.get());
  }

  public static MobileSessionTimeoutModule_ProvideNotificationManagerFactory create(
      MobileSessionTimeoutModule module, Provider<Context> contextProvider) {
    return new MobileSessionTimeoutModule_ProvideNotificationManagerFactory(module, contextProvider);
  }

  /**
   * Usable without a factory instance when a Context is already at hand.
   */
  public static NotificationManagerCompat provideNotificationManager(MobileSessionTimeoutModule module,
      Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideNotificationManager(context));
  }
}
