/*
 * Supplies DevSettingsPresenterImpl instances. On each get() call it resolves a
 * DevSettingsPresenterContext from its single provider and passes it to the presenter's
 * constructor, giving one new presenter per call.
 */
package com.atlassian.mobilekit.module.authentication.devsettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DevSettingsPresenterImpl_Factory implements Factory<DevSettingsPresenterImpl> {
  private final Provider<DevSettingsPresenterContext> contextProvider;

  public DevSettingsPresenterImpl_Factory(Provider<DevSettingsPresenterContext> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DevSettingsPresenterImpl get() {
    return newInstance(contextProvider.get());
  }

  public static DevSettingsPresenterImpl_Factory create(
      Provider<DevSettingsPresenterContext> contextProvider) {
    return new DevSettingsPresenterImpl_Factory(contextProvider);
  }

  /**
   * Skips the provider so a caller can wrap a context it already holds.
   */
  public static DevSettingsPresenterImpl newInstance(DevSettingsPresenterContext context) {
    return new DevSettingsPresenterImpl(context);
  }
}
