/*
 * Supplies a SignUpFlowRepository by taking a ProcessVerifyEmailFlowRepository from its provider
 * and passing it to LibAuthModule.provideVerifyEmailRepository, whose return value is the result.
 * Each get() pulls from the provider first and then calls the static method. Callers that already
 * hold an instance can call the static method directly.
 */
package com.atlassian.mobilekit.module.authentication.di;

import com.atlassian.mobilekit.module.authentication.repository.signup.SignUpFlowRepository;
import com.atlassian.mobilekit.module.authentication.repository.verifyemail.ProcessVerifyEmailFlowRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibAuthModule_ProvideVerifyEmailRepositoryFactory implements Factory<SignUpFlowRepository> {
  private final LibAuthModule module;

  private final Provider<ProcessVerifyEmailFlowRepository> implProvider;

  public LibAuthModule_ProvideVerifyEmailRepositoryFactory(LibAuthModule module,
      Provider<ProcessVerifyEmailFlowRepository> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public SignUpFlowRepository get() {
    return provideVerifyEmailRepository(module, implProvider.get());
  }

  public static LibAuthModule_ProvideVerifyEmailRepositoryFactory create(LibAuthModule module,
      Provider<ProcessVerifyEmailFlowRepository> implProvider) {
    return new LibAuthModule_ProvideVerifyEmailRepositoryFactory(module, implProvider);
  }

  public static SignUpFlowRepository provideVerifyEmailRepository(LibAuthModule instance,
      ProcessVerifyEmailFlowRepository impl) {
    // Rejects a null from the module with NullPointerException, so consumers of
    // SignUpFlowRepository never receive null through this path.
    return Preconditions.checkNotNullFromProvides(instance.provideVerifyEmailRepository(impl));
  }
}
