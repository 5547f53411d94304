/*
 * Binds the IsConnectedToVpn interface by taking an IsConnectedToVpnImpl from implProvider and
 * passing it through LibAuthModule.provideIsConnectedToVpn, whose non-null result is returned.
 */
package com.atlassian.mobilekit.module.authentication.di;

import com.atlassian.mobilekit.module.authentication.rest.IsConnectedToVpn;
import com.atlassian.mobilekit.module.authentication.rest.IsConnectedToVpnImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibAuthModule_ProvideIsConnectedToVpnFactory implements Factory<IsConnectedToVpn> {
  private final LibAuthModule module;

  private final Provider<IsConnectedToVpnImpl> implProvider;

  public LibAuthModule_ProvideIsConnectedToVpnFactory(LibAuthModule module,
      Provider<IsConnectedToVpnImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public IsConnectedToVpn get() {
    // The implementation is requested anew from implProvider on each call, before the module
    // method runs, so any failure building it surfaces here.
    return provideIsConnectedToVpn(module, implProvider.get());
  }

  public static LibAuthModule_ProvideIsConnectedToVpnFactory create(LibAuthModule module,
      Provider<IsConnectedToVpnImpl> implProvider) {
    return new LibAuthModule_ProvideIsConnectedToVpnFactory(module, implProvider);
  }

  public static IsConnectedToVpn provideIsConnectedToVpn(LibAuthModule instance,
      IsConnectedToVpnImpl impl) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideIsConnectedToVpn(impl));
  }
}
