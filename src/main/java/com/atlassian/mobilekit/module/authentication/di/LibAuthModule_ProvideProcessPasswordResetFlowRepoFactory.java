/*
 * Exposes a ProcessPasswordResetFlowRepository as an AuthFlowRepository. get() pulls the concrete
 * repository from implProvider, passes it to LibAuthModule.provideProcessPasswordResetFlowRepo,
 * and returns that method's result once it has been checked for null.
 */
package com.atlassian.mobilekit.module.authentication.di;

import com.atlassian.mobilekit.module.authentication.repository.login.AuthFlowRepository;
import com.atlassian.mobilekit.module.authentication.repository.passwordreset.ProcessPasswordResetFlowRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibAuthModule_ProvideProcessPasswordResetFlowRepoFactory implements Factory<AuthFlowRepository> {
  private final LibAuthModule module;

  /**
   * Source of the concrete password reset repository; it is queried once for every get() call.
   */
  private final Provider<ProcessPasswordResetFlowRepository> implProvider;

  public LibAuthModule_ProvideProcessPasswordResetFlowRepoFactory(LibAuthModule module,
      Provider<ProcessPasswordResetFlowRepository> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public AuthFlowRepository get() {
    // The implementation is resolved before the module method is entered, so errors building it
    // come from implProvider, not from the module.
    return provideProcessPasswordResetFlowRepo(module, implProvider.get());
  }

  public static LibAuthModule_ProvideProcessPasswordResetFlowRepoFactory create(LibAuthModule module,
      Provider<ProcessPasswordResetFlowRepository> implProvider) {
    return new LibAuthModule_ProvideProcessPasswordResetFlowRepoFactory(module, implProvider);
  }

  public static AuthFlowRepository provideProcessPasswordResetFlowRepo(LibAuthModule instance,
      ProcessPasswordResetFlowRepository impl) {
    // Rejects a null from the module with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideProcessPasswordResetFlowRepo(impl));
  }
}
