/*
 * Creates GetSessionTimeoutImpl objects, each wrapping another GetSessionTimeout obtained from a
 * provider every time get runs.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSessionTimeoutImpl_Factory implements Factory<GetSessionTimeoutImpl> {
  /**
   * Holds the interface type, not a concrete class. GetSessionTimeoutImpl therefore receives
   * whatever implementation is bound to GetSessionTimeout.
   */
  private final Provider<GetSessionTimeout> getDefaultSessionTimeoutProvider;

  public GetSessionTimeoutImpl_Factory(Provider<GetSessionTimeout> getDefaultSessionTimeoutProvider) {
    this.getDefaultSessionTimeoutProvider = getDefaultSessionTimeoutProvider;
  }

  @Override
  public GetSessionTimeoutImpl get() {
    // Nothing is cached; each call yields a fresh wrapper.
    return newInstance(getDefaultSessionTimeoutProvider.get());
  }

  public static GetSessionTimeoutImpl_Factory create(
      Provider<GetSessionTimeout> getDefaultSessionTimeoutProvider) {
    return new GetSessionTimeoutImpl_Factory(getDefaultSessionTimeoutProvider);
  }

  public static GetSessionTimeoutImpl newInstance(GetSessionTimeout getDefaultSessionTimeout) {
    return new GetSessionTimeoutImpl(getDefaultSessionTimeout);
  }
}
