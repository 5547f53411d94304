/*
 * Creates BuildProvisioningConsentImpl from an Android Context, resolving the Context through its
 * provider only when get() is called.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BuildProvisioningConsentImpl_Factory implements Factory<BuildProvisioningConsentImpl> {
  private final Provider<Context> contextProvider;

  public BuildProvisioningConsentImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BuildProvisioningConsentImpl get() {
    return newInstance(contextProvider.get());
  }

  public static BuildProvisioningConsentImpl_Factory create(Provider<Context> contextProvider) {
    return new BuildProvisioningConsentImpl_Factory(contextProvider);
  }

  /**
   * Static path that bypasses the provider, for callers already holding a Context; it adds no null
   * check of its own.
   */
  public static BuildProvisioningConsentImpl newInstance(Context context) {
    return new BuildProvisioningConsentImpl(context);
  }
}
