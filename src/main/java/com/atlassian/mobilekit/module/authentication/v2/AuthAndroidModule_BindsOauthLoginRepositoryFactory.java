/*
 * Exposes an OAuthLoginRepository under the AuthFlowRepository type through the module's
 * bindsOauthLoginRepository method. get() fetches the repository from its provider and hands it to
 * the static helper, which calls the module and fails fast on a null result.
 */
package com.atlassian.mobilekit.module.authentication.v2;

import com.atlassian.mobilekit.module.authentication.repository.login.AuthFlowRepository;
import com.atlassian.mobilekit.module.authentication.repository.login.OAuthLoginRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthAndroidModule_BindsOauthLoginRepositoryFactory implements Factory<AuthFlowRepository> {
  private final AuthAndroidModule module;

  private final Provider<OAuthLoginRepository> implProvider;

  public AuthAndroidModule_BindsOauthLoginRepositoryFactory(AuthAndroidModule module,
      Provider<OAuthLoginRepository> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public AuthFlowRepository get() {
    // No instance is kept; each call goes through the provider and the module method again.
    return bindsOauthLoginRepository(module, implProvider.get());
  }

  public static AuthAndroidModule_BindsOauthLoginRepositoryFactory create(AuthAndroidModule module,
      Provider<OAuthLoginRepository> implProvider) {
    return new AuthAndroidModule_BindsOauthLoginRepositoryFactory(module, implProvider);
  }

  public static AuthFlowRepository bindsOauthLoginRepository(AuthAndroidModule module,
      OAuthLoginRepository impl) {
    // Callers that already hold an OAuthLoginRepository can use this static form directly and
    // apply the same binding without building a factory.
    return Preconditions.checkNotNullFromProvides(module.bindsOauthLoginRepository(impl));
  }
}
