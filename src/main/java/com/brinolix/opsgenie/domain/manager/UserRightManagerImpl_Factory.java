/*
 * Supplies UserRightManagerImpl to Dagger, constructed around the LocalUserProvider that the
 * injected provider returns.
 */
package com.brinolix.opsgenie.domain.manager;

import com.brinolix.opsgenie.authentication.LocalUserProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRightManagerImpl_Factory implements Factory<UserRightManagerImpl> {
  /**
   * Despite the field name, this is a Provider wrapping LocalUserProvider; get() unwraps it once
   * before construction.
   */
  private final Provider<LocalUserProvider> localUserProvider;

  public UserRightManagerImpl_Factory(Provider<LocalUserProvider> localUserProvider) {
    this.localUserProvider = localUserProvider;
  }

  /**
   * Returns a new manager per call; this class caches none.
   */
  @Override
  public UserRightManagerImpl get() {
    return newInstance(localUserProvider.get());
  }

  public static UserRightManagerImpl_Factory create(Provider<LocalUserProvider> localUserProvider) {
    return new UserRightManagerImpl_Factory(localUserProvider);
  }

  public static UserRightManagerImpl newInstance(LocalUserProvider localUserProvider) {
    return new UserRightManagerImpl(localUserProvider);
  }
}
