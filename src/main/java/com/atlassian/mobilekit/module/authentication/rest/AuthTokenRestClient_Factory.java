/*
 * Supplies AuthTokenRestClient instances by storing providers for the request tracker, the dynamic
 * config and the VPN check, and resolving all three on every get before passing them to
 * newInstance. Each call returns a new client.
 */
package com.atlassian.mobilekit.module.authentication.rest;

import com.atlassian.mobilekit.module.authentication.config.DynamicConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthTokenRestClient_Factory implements Factory<AuthTokenRestClient> {
  private final Provider<DynamicConfig> dynamicConfigProvider;

  private final Provider<IsConnectedToVpn> isConnectedToVpnProvider;

  private final Provider<NetworkRequestTracker> trackerProvider;

  /**
   * The parameter order here, tracker, then dynamic config, then VPN check, is the order that get
   * and newInstance follow. The fields are declared in a different order.
   */
  public AuthTokenRestClient_Factory(Provider<NetworkRequestTracker> trackerProvider,
      Provider<DynamicConfig> dynamicConfigProvider,
      Provider<IsConnectedToVpn> isConnectedToVpnProvider) {
    this.trackerProvider = trackerProvider;
    this.dynamicConfigProvider = dynamicConfigProvider;
    this.isConnectedToVpnProvider = isConnectedToVpnProvider;
  }

  @Override
  public AuthTokenRestClient get() {
    // Resolves the three providers again on every call, so each client gets whatever its providers
    // return at that moment.
    return newInstance(trackerProvider.get(), dynamicConfigProvider.get(), isConnectedToVpnProvider.get());
  }

  public static AuthTokenRestClient_Factory create(
      Provider<NetworkRequestTracker> trackerProvider,
      Provider<DynamicConfig> dynamicConfigProvider,
      Provider<IsConnectedToVpn> isConnectedToVpnProvider) {
    return new AuthTokenRestClient_Factory(trackerProvider, dynamicConfigProvider, isConnectedToVpnProvider);
  }

  public static AuthTokenRestClient newInstance(NetworkRequestTracker tracker,
      DynamicConfig dynamicConfig, IsConnectedToVpn isConnectedToVpn) {
    return new AuthTokenRestClient(tracker, dynamicConfig, isConnectedToVpn);
  }
}
