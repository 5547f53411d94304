/*
 * Supplies LoginUseCase by calling LibAuthModule.provideLoginUseCase, a method with no arguments,
 * each time get() is invoked. create() and the constructor just keep the module reference.
 */
package com.atlassian.mobilekit.module.authentication.di;

import com.atlassian.mobilekit.module.authentication.provider.LoginUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LibAuthModule_ProvideLoginUseCaseFactory implements Factory<LoginUseCase> {
  private final LibAuthModule module;

  public LibAuthModule_ProvideLoginUseCaseFactory(LibAuthModule module) {
    this.module = module;
  }

  @Override
  public LoginUseCase get() {
    return provideLoginUseCase(module);
  }

  public static LibAuthModule_ProvideLoginUseCaseFactory create(LibAuthModule module) {
    return new LibAuthModule_ProvideLoginUseCaseFactory(module);
  }

  public static LoginUseCase provideLoginUseCase(LibAuthModule instance) {
    // Returns the module's value as-is unless it is null, in which case NullPointerException is
    // thrown.
    return Preconditions.checkNotNullFromProvides(instance.provideLoginUseCase());
  }
}
