/*
 * Exposes the Android ConnectivityManager returned by LibAuthModule.provideConnectivityManager().
 * get() calls the module each time and throws NullPointerException via checkNotNullFromProvides if
 * the module returns null.
 */
package com.atlassian.mobilekit.module.authentication.di;

import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LibAuthModule_ProvideConnectivityManagerFactory implements Factory<ConnectivityManager> {
  private final LibAuthModule module;

  public LibAuthModule_ProvideConnectivityManagerFactory(LibAuthModule module) {
    this.module = module;
  }

  @Override
  public ConnectivityManager get() {
    return provideConnectivityManager(module);
  }

  public static LibAuthModule_ProvideConnectivityManagerFactory create(LibAuthModule module) {
    return new LibAuthModule_ProvideConnectivityManagerFactory(module);
  }

  /**
   * Callable without a factory instance, given any LibAuthModule.
   */
  public static ConnectivityManager provideConnectivityManager(LibAuthModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideConnectivityManager());
  }
}
