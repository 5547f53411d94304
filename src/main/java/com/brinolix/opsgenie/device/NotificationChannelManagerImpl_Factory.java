/*
 * Supplies NotificationChannelManagerImpl to dependency injection from a Context and a
 * ResourceProvider, both held as providers and resolved only in get().
 */
package com.brinolix.opsgenie.device;

import android.content.Context;

import com.brinolix.opsgenie.util.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationChannelManagerImpl_Factory implements Factory<NotificationChannelManagerImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<ResourceProvider> resourceProvider;

  public NotificationChannelManagerImpl_Factory(Provider<Context> contextProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.contextProvider = contextProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public NotificationChannelManagerImpl get() {
    // NotificationChannelManagerImpl carries @Singleton, yet this method builds a new instance on
    // each call, so a single shared manager relies on the scoping that the component applies
    // around this factory.
    return newInstance(contextProvider.get(), resourceProvider.get());
  }

  public static NotificationChannelManagerImpl_Factory create(Provider<Context> contextProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new NotificationChannelManagerImpl_Factory(contextProvider, resourceProvider);
  }

  public static NotificationChannelManagerImpl newInstance(Context context,
      ResourceProvider resourceProvider) {
    return new NotificationChannelManagerImpl(context, resourceProvider);
  }
}
