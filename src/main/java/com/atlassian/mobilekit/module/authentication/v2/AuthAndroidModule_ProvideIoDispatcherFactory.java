/*
 * Supplies a CoroutineDispatcher by calling the module's provideIoDispatcher on each get(). There
 * are no dependencies besides the module.
 */
package com.atlassian.mobilekit.module.authentication.v2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AuthAndroidModule_ProvideIoDispatcherFactory implements Factory<CoroutineDispatcher> {
  private final AuthAndroidModule module;

  public AuthAndroidModule_ProvideIoDispatcherFactory(AuthAndroidModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return provideIoDispatcher(module);
  }

  public static AuthAndroidModule_ProvideIoDispatcherFactory create(AuthAndroidModule module) {
    return new AuthAndroidModule_ProvideIoDispatcherFactory(module);
  }

  public static CoroutineDispatcher provideIoDispatcher(AuthAndroidModule module) {
    // checkNotNullFromProvides turns a null dispatcher from the module into a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideIoDispatcher());
  }
}
