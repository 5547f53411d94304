/*
 * Exposes LocalAuthDaggerModule's coroutineDispatcherProvider method as a Dagger Factory;
 * DaggerLocalAuthComponent caches it with DoubleCheck, so settings and LocalAuthMessenger share
 * one dispatcher provider.
 */
package com.atlassian.mobilekit.module.authentication.localauth.di;

import com.atlassian.mobilekit.coroutines.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocalAuthDaggerModule_CoroutineDispatcherProviderFactory implements Factory<DispatcherProvider> {
  private final LocalAuthDaggerModule module;

  public LocalAuthDaggerModule_CoroutineDispatcherProviderFactory(LocalAuthDaggerModule module) {
    this.module = module;
  }

  @Override
  public DispatcherProvider get() {
    return coroutineDispatcherProvider(module);
  }

  public static LocalAuthDaggerModule_CoroutineDispatcherProviderFactory create(
      LocalAuthDaggerModule module) {
    return new LocalAuthDaggerModule_CoroutineDispatcherProviderFactory(module);
  }

  public static DispatcherProvider coroutineDispatcherProvider(LocalAuthDaggerModule module) {
    // A null from the module method raises NullPointerException here instead of being handed to
    // settings or the messenger.
    return Preconditions.checkNotNullFromProvides(module.coroutineDispatcherProvider());
  }
}
