/*
 * Builds DefaultAtlassianNotificationService objects for a Dagger graph from a Context provider.
 * Each get() call asks the provider for a Context at that moment and passes it to newInstance,
 * which calls the constructor. create only wraps a provider, and newInstance builds a service from
 * a Context the caller already holds.
 */
package com.brinolix.opsgenie.notification.service;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultAtlassianNotificationService_Factory implements Factory<DefaultAtlassianNotificationService> {
  private final Provider<Context> contextProvider;

  public DefaultAtlassianNotificationService_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DefaultAtlassianNotificationService get() {
    return newInstance(contextProvider.get());
  }

  public static DefaultAtlassianNotificationService_Factory create(
      Provider<Context> contextProvider) {
    return new DefaultAtlassianNotificationService_Factory(contextProvider);
  }

  public static DefaultAtlassianNotificationService newInstance(Context context) {
    return new DefaultAtlassianNotificationService(context);
  }
}
