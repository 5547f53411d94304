/*
 * Binds a ProcessVerifyEmailFlowRepository to the SignUpFlowRepository type through the module's
 * bindsVerifyEmailRepository method. create() stores the module and the provider. get() resolves
 * the implementation and passes it to the static helper, which calls the module and rejects a null
 * result.
 */
package com.atlassian.mobilekit.module.authentication.v2;

import com.atlassian.mobilekit.module.authentication.repository.signup.SignUpFlowRepository;
import com.atlassian.mobilekit.module.authentication.repository.verifyemail.ProcessVerifyEmailFlowRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthAndroidModule_BindsVerifyEmailRepositoryFactory implements Factory<SignUpFlowRepository> {
  private final AuthAndroidModule module;

  private final Provider<ProcessVerifyEmailFlowRepository> implProvider;

  public AuthAndroidModule_BindsVerifyEmailRepositoryFactory(AuthAndroidModule module,
      Provider<ProcessVerifyEmailFlowRepository> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public SignUpFlowRepository get() {
    // The provider is consulted on every call; this factory keeps no reference to earlier results.
    return bindsVerifyEmailRepository(module, implProvider.get());
  }

  public static AuthAndroidModule_BindsVerifyEmailRepositoryFactory create(AuthAndroidModule module,
      Provider<ProcessVerifyEmailFlowRepository> implProvider) {
    return new AuthAndroidModule_BindsVerifyEmailRepositoryFactory(module, implProvider);
  }

  public static SignUpFlowRepository bindsVerifyEmailRepository(AuthAndroidModule module,
      ProcessVerifyEmailFlowRepository impl) {
    // Also callable on its own with an existing repository; a null return from the module throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.bindsVerifyEmailRepository(impl));
  }
}
