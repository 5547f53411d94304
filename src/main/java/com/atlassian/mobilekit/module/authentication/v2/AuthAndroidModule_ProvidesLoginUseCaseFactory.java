/*
 * Binds LoginUseCase for the graph. Each get() asks its provider for a LoginUseCaseImpl and lets
 * AuthAndroidModule turn it into the LoginUseCase interface, so consumers see only the interface
 * type.
 */
package com.atlassian.mobilekit.module.authentication.v2;

import com.atlassian.mobilekit.module.authentication.provider.LoginUseCase;
import com.atlassian.mobilekit.module.authentication.provider.LoginUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthAndroidModule_ProvidesLoginUseCaseFactory implements Factory<LoginUseCase> {
  private final AuthAndroidModule module;

  /**
   * Consulted on each get(); whether the impl is shared is up to that provider's scope.
   */
  private final Provider<LoginUseCaseImpl> implProvider;

  public AuthAndroidModule_ProvidesLoginUseCaseFactory(AuthAndroidModule module,
      Provider<LoginUseCaseImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public LoginUseCase get() {
    return providesLoginUseCase(module, implProvider.get());
  }

  public static AuthAndroidModule_ProvidesLoginUseCaseFactory create(AuthAndroidModule module,
      Provider<LoginUseCaseImpl> implProvider) {
    return new AuthAndroidModule_ProvidesLoginUseCaseFactory(module, implProvider);
  }

  /**
   * Can also be called directly with a LoginUseCaseImpl built by hand.
   */
  public static LoginUseCase providesLoginUseCase(AuthAndroidModule instance, LoginUseCaseImpl impl) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesLoginUseCase(impl));
  }
}
