/*
 * Builds StickyAuthEnvironmentImpl objects through Dagger. get() pulls a PreferenceStore from the
 * stored provider and passes it to newInstance, which calls the constructor.
 */
package com.atlassian.mobilekit.module.authentication.account.ui.view;

import com.atlassian.mobilekit.module.datakit.PreferenceStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StickyAuthEnvironmentImpl_Factory implements Factory<StickyAuthEnvironmentImpl> {
  private final Provider<PreferenceStore> storeProvider;

  public StickyAuthEnvironmentImpl_Factory(Provider<PreferenceStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public StickyAuthEnvironmentImpl get() {
    return newInstance(storeProvider.get());
  }

  public static StickyAuthEnvironmentImpl_Factory create(
      Provider<PreferenceStore> storeProvider) {
    return new StickyAuthEnvironmentImpl_Factory(storeProvider);
  }

  public static StickyAuthEnvironmentImpl newInstance(PreferenceStore store) {
    return new StickyAuthEnvironmentImpl(store);
  }
}
