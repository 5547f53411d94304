/*
 * Supplies PermissionManagerImpl to dependency injection from an Android Context, which is looked
 * up through the stored provider when get() runs rather than when the factory is built.
 */
package com.brinolix.opsgenie.device;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PermissionManagerImpl_Factory implements Factory<PermissionManagerImpl> {
  private final Provider<Context> contextProvider;

  public PermissionManagerImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PermissionManagerImpl get() {
    // Every call constructs a new PermissionManagerImpl, because the factory keeps no instance.
    return newInstance(contextProvider.get());
  }

  public static PermissionManagerImpl_Factory create(Provider<Context> contextProvider) {
    return new PermissionManagerImpl_Factory(contextProvider);
  }

  public static PermissionManagerImpl newInstance(Context context) {
    return new PermissionManagerImpl(context);
  }
}
