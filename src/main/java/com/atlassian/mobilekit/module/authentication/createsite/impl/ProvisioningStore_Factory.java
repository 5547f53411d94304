/*
 * Creates a ProvisioningStore from an Android Context obtained from its provider on each get().
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProvisioningStore_Factory implements Factory<ProvisioningStore> {
  private final Provider<Context> contextProvider;

  public ProvisioningStore_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ProvisioningStore get() {
    // The Context is resolved at call time, not captured at factory construction.
    return newInstance(contextProvider.get());
  }

  public static ProvisioningStore_Factory create(Provider<Context> contextProvider) {
    return new ProvisioningStore_Factory(contextProvider);
  }

  public static ProvisioningStore newInstance(Context context) {
    return new ProvisioningStore(context);
  }
}
