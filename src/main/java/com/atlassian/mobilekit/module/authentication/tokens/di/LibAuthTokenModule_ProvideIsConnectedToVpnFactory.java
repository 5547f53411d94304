/*
 * Exposes IsConnectedToVpn by taking an IsConnectedToVpnImpl from the given provider and passing
 * it through the module's binding method.
 */
package com.atlassian.mobilekit.module.authentication.tokens.di;

import com.atlassian.mobilekit.module.authentication.rest.IsConnectedToVpn;
import com.atlassian.mobilekit.module.authentication.rest.IsConnectedToVpnImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class LibAuthTokenModule_ProvideIsConnectedToVpnFactory implements Factory<IsConnectedToVpn> {
  /**
   * The impl provider is read on each get, so the connectivity check is built lazily from the
   * ConnectivityManager chain.
   */
  private final Provider<IsConnectedToVpnImpl> implProvider;

  public LibAuthTokenModule_ProvideIsConnectedToVpnFactory(
      Provider<IsConnectedToVpnImpl> implProvider) {
    this.implProvider = implProvider;
  }

  @Override
  public IsConnectedToVpn get() {
    // Not cached here or in the component, so each REST client built receives its own VPN check
    // object.
    return provideIsConnectedToVpn(implProvider.get());
  }

  public static LibAuthTokenModule_ProvideIsConnectedToVpnFactory create(
      Provider<IsConnectedToVpnImpl> implProvider) {
    return new LibAuthTokenModule_ProvideIsConnectedToVpnFactory(implProvider);
  }

  public static IsConnectedToVpn provideIsConnectedToVpn(IsConnectedToVpnImpl impl) {
    // Throws a NullPointerException if the module returns null, so the REST client never receives
    // a null VPN check.
    return Preconditions.checkNotNullFromProvides(LibAuthTokenModule.INSTANCE.provideIsConnectedToVpn(impl));
  }
}
