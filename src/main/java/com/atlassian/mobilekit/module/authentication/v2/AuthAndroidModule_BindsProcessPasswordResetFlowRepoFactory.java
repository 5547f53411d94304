/*
 * Exposes a ProcessPasswordResetFlowRepository as an AuthFlowRepository via the module's
 * bindsProcessPasswordResetFlowRepo method. AuthFlowRepository is also the result type of the
 * OAuth login factory in this package. get() resolves the implementation first and only then
 * invokes the module, so a failure in the provider stops the call before the module is reached.
 */
package com.atlassian.mobilekit.module.authentication.v2;

import com.atlassian.mobilekit.module.authentication.repository.login.AuthFlowRepository;
import com.atlassian.mobilekit.module.authentication.repository.passwordreset.ProcessPasswordResetFlowRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthAndroidModule_BindsProcessPasswordResetFlowRepoFactory implements Factory<AuthFlowRepository> {
  private final AuthAndroidModule module;

  private final Provider<ProcessPasswordResetFlowRepository> implProvider;

  public AuthAndroidModule_BindsProcessPasswordResetFlowRepoFactory(AuthAndroidModule module,
      Provider<ProcessPasswordResetFlowRepository> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public AuthFlowRepository get() {
    // The provider is queried on every call; this factory holds no instance of its own.
    return bindsProcessPasswordResetFlowRepo(module, implProvider.get());
  }

  public static AuthAndroidModule_BindsProcessPasswordResetFlowRepoFactory create(AuthAndroidModule module,
      Provider<ProcessPasswordResetFlowRepository> implProvider) {
    return new AuthAndroidModule_BindsProcessPasswordResetFlowRepoFactory(module, implProvider);
  }

  public static AuthFlowRepository bindsProcessPasswordResetFlowRepo(AuthAndroidModule module,
      ProcessPasswordResetFlowRepository impl) {
    // A null from the module raises a NullPointerException here instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(module.bindsProcessPasswordResetFlowRepo(impl));
  }
}
