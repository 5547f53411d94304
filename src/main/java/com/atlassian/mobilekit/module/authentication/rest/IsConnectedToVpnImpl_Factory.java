/*
 * Supplies IsConnectedToVpnImpl instances built around the ConnectivityManager returned by a
 * single provider. Each get asks the provider again and constructs a new object.
 */
package com.atlassian.mobilekit.module.authentication.rest;

import android.net.ConnectivityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IsConnectedToVpnImpl_Factory implements Factory<IsConnectedToVpnImpl> {
  private final Provider<ConnectivityManager> connectivityManagerProvider;

  public IsConnectedToVpnImpl_Factory(
      Provider<ConnectivityManager> connectivityManagerProvider) {
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  @Override
  public IsConnectedToVpnImpl get() {
    return newInstance(connectivityManagerProvider.get());
  }

  public static IsConnectedToVpnImpl_Factory create(
      Provider<ConnectivityManager> connectivityManagerProvider) {
    return new IsConnectedToVpnImpl_Factory(connectivityManagerProvider);
  }

  /**
   * Wraps an already resolved ConnectivityManager without calling any provider.
   */
  public static IsConnectedToVpnImpl newInstance(ConnectivityManager connectivityManager) {
    return new IsConnectedToVpnImpl(connectivityManager);
  }
}
