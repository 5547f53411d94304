/*
 * Supplies RestClient instances from the same three dependencies that AuthTokenRestClient_Factory
 * uses: tracker, dynamic config and VPN check. Each get resolves all three and builds a new client
 * through newInstance.
 */
package com.atlassian.mobilekit.module.authentication.rest;

import com.atlassian.mobilekit.module.authentication.config.DynamicConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestClient_Factory implements Factory<RestClient> {
  private final Provider<DynamicConfig> dynamicConfigProvider;

  private final Provider<IsConnectedToVpn> isConnectedToVpnProvider;

  private final Provider<NetworkRequestTracker> trackerProvider;

  public RestClient_Factory(Provider<NetworkRequestTracker> trackerProvider,
      Provider<DynamicConfig> dynamicConfigProvider,
      Provider<IsConnectedToVpn> isConnectedToVpnProvider) {
    this.trackerProvider = trackerProvider;
    this.dynamicConfigProvider = dynamicConfigProvider;
    this.isConnectedToVpnProvider = isConnectedToVpnProvider;
  }

  @Override
  public RestClient get() {
    // The argument order here must match the RestClient constructor. The three providers are
    // called once each, in the order written.
    return newInstance(trackerProvider.get(), dynamicConfigProvider.get(), isConnectedToVpnProvider.get());
  }

  public static RestClient_Factory create(Provider<NetworkRequestTracker> trackerProvider,
      Provider<DynamicConfig> dynamicConfigProvider,
      Provider<IsConnectedToVpn> isConnectedToVpnProvider) {
    return new RestClient_Factory(trackerProvider, dynamicConfigProvider, isConnectedToVpnProvider);
  }

  public static RestClient newInstance(NetworkRequestTracker tracker, DynamicConfig dynamicConfig,
      IsConnectedToVpn isConnectedToVpn) {
    return new RestClient(tracker, dynamicConfig, isConnectedToVpn);
  }
}
