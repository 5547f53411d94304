/*
 * Supplies NetworkManager from LibAuthModule.provideNetworkManager, a method with no arguments.
 * get() calls it through the static helper every time and keeps no result.
 */
package com.atlassian.mobilekit.module.authentication.di;

import com.atlassian.mobilekit.module.authentication.managers.NetworkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LibAuthModule_ProvideNetworkManagerFactory implements Factory<NetworkManager> {
  private final LibAuthModule module;

  public LibAuthModule_ProvideNetworkManagerFactory(LibAuthModule module) {
    this.module = module;
  }

  @Override
  public NetworkManager get() {
    return provideNetworkManager(module);
  }

  public static LibAuthModule_ProvideNetworkManagerFactory create(LibAuthModule module) {
    return new LibAuthModule_ProvideNetworkManagerFactory(module);
  }

  public static NetworkManager provideNetworkManager(LibAuthModule instance) {
    // A null NetworkManager from the module triggers NullPointerException instead of being handed
    // out.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkManager());
  }
}
