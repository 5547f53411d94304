/*
 * Builds the RestClient binding from two dependencies. get() fetches an IsConnectedToVpn and a
 * DynamicConfig from their providers and passes both to LibAuthModule.provideRestClient. The
 * factory stores only the module and the two providers, so nothing is resolved at construction
 * time, and each get() resolves both dependencies again.
 */
package com.atlassian.mobilekit.module.authentication.di;

import com.atlassian.mobilekit.module.authentication.config.DynamicConfig;
import com.atlassian.mobilekit.module.authentication.rest.IsConnectedToVpn;
import com.atlassian.mobilekit.module.authentication.rest.RestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibAuthModule_ProvideRestClientFactory implements Factory<RestClient> {
  private final LibAuthModule module;

  private final Provider<IsConnectedToVpn> isConnectedToVpnProvider;

  private final Provider<DynamicConfig> dynamicConfigProvider;

  public LibAuthModule_ProvideRestClientFactory(LibAuthModule module,
      Provider<IsConnectedToVpn> isConnectedToVpnProvider,
      Provider<DynamicConfig> dynamicConfigProvider) {
    this.module = module;
    this.isConnectedToVpnProvider = isConnectedToVpnProvider;
    this.dynamicConfigProvider = dynamicConfigProvider;
  }

  @Override
  public RestClient get() {
    // The VPN check is fetched before the dynamic config, matching the module method's parameter
    // order.
    return provideRestClient(module, isConnectedToVpnProvider.get(), dynamicConfigProvider.get());
  }

  public static LibAuthModule_ProvideRestClientFactory create(LibAuthModule module,
      Provider<IsConnectedToVpn> isConnectedToVpnProvider,
      Provider<DynamicConfig> dynamicConfigProvider) {
    return new LibAuthModule_ProvideRestClientFactory(module, isConnectedToVpnProvider, dynamicConfigProvider);
  }

  public static RestClient provideRestClient(LibAuthModule instance, IsConnectedToVpn isConnectedToVpn,
      DynamicConfig dynamicConfig) {
    // Static entry point for callers that already hold both dependencies; a null RestClient from
    // the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRestClient(isConnectedToVpn, dynamicConfig));
  }
}
