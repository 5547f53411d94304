/*
 * Binds SignUpUseCases by handing a SignUpUseCaseImpl from its provider to AuthAndroidModule,
 * which returns the interface the graph exposes. Nothing is cached: each get() repeats both the
 * provider lookup and the module call.
 */
package com.atlassian.mobilekit.module.authentication.v2;

import com.atlassian.mobilekit.module.authentication.provider.SignUpUseCaseImpl;
import com.atlassian.mobilekit.module.authentication.provider.SignUpUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthAndroidModule_ProvidesSignUpUseCasesFactory implements Factory<SignUpUseCases> {
  private final AuthAndroidModule module;

  /**
   * Its type is the concrete impl, while the factory yields the SignUpUseCases interface.
   */
  private final Provider<SignUpUseCaseImpl> implProvider;

  public AuthAndroidModule_ProvidesSignUpUseCasesFactory(AuthAndroidModule module,
      Provider<SignUpUseCaseImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public SignUpUseCases get() {
    // The impl is obtained before the module method runs.
    return providesSignUpUseCases(module, implProvider.get());
  }

  public static AuthAndroidModule_ProvidesSignUpUseCasesFactory create(AuthAndroidModule module,
      Provider<SignUpUseCaseImpl> implProvider) {
    return new AuthAndroidModule_ProvidesSignUpUseCasesFactory(module, implProvider);
  }

  public static SignUpUseCases providesSignUpUseCases(AuthAndroidModule instance,
      SignUpUseCaseImpl impl) {
    // Rejects a null result with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesSignUpUseCases(impl));
  }
}
