/*
 * Hands a Dagger graph the main CoroutineDispatcher from AuthAndroidModule. Both get() and the
 * static provideMainDispatcher end in the same module call, so code outside the graph can fetch it
 * without a factory instance.
 */
package com.atlassian.mobilekit.module.authentication.v2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AuthAndroidModule_ProvideMainDispatcherFactory implements Factory<CoroutineDispatcher> {
  private final AuthAndroidModule module;

  public AuthAndroidModule_ProvideMainDispatcherFactory(AuthAndroidModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return provideMainDispatcher(module);
  }

  public static AuthAndroidModule_ProvideMainDispatcherFactory create(AuthAndroidModule module) {
    return new AuthAndroidModule_ProvideMainDispatcherFactory(module);
  }

  public static CoroutineDispatcher provideMainDispatcher(AuthAndroidModule instance) {
    // A null from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideMainDispatcher());
  }
}
