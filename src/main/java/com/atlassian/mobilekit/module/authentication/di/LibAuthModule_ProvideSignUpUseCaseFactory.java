/*
 * Supplies SignUpUseCases through LibAuthModule.provideSignUpUseCase, a method without inputs. The
 * factory keeps only the module and calls that method anew for each get().
 */
package com.atlassian.mobilekit.module.authentication.di;

import com.atlassian.mobilekit.module.authentication.provider.SignUpUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LibAuthModule_ProvideSignUpUseCaseFactory implements Factory<SignUpUseCases> {
  private final LibAuthModule module;

  public LibAuthModule_ProvideSignUpUseCaseFactory(LibAuthModule module) {
    this.module = module;
  }

  @Override
  public SignUpUseCases get() {
    return provideSignUpUseCase(module);
  }

  public static LibAuthModule_ProvideSignUpUseCaseFactory create(LibAuthModule module) {
    return new LibAuthModule_ProvideSignUpUseCaseFactory(module);
  }

  public static SignUpUseCases provideSignUpUseCase(LibAuthModule instance) {
    // The module's result passes through unchanged unless it is null, which throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSignUpUseCase());
  }
}
