/*
 * Supplies a kotlinx CoroutineScope by calling the module's provideCoroutineScope on every get(),
 * with no other inputs.
 */
package com.atlassian.mobilekit.module.authentication.v2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public final class AuthAndroidModule_ProvideCoroutineScopeFactory implements Factory<CoroutineScope> {
  private final AuthAndroidModule module;

  public AuthAndroidModule_ProvideCoroutineScopeFactory(AuthAndroidModule module) {
    this.module = module;
  }

  @Override
  public CoroutineScope get() {
    return provideCoroutineScope(module);
  }

  public static AuthAndroidModule_ProvideCoroutineScopeFactory create(AuthAndroidModule module) {
    return new AuthAndroidModule_ProvideCoroutineScopeFactory(module);
  }

  public static CoroutineScope provideCoroutineScope(AuthAndroidModule module) {
    // The module is called again on each use, so whether one scope is shared depends on the module
    // and on any scoping around this factory.
    return Preconditions.checkNotNullFromProvides(module.provideCoroutineScope());
  }
}
