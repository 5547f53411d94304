/*
 * Produces the LoginActivity.LoginExtras for a login screen. get() fetches the activity from its
 * provider and hands it to LoginModule.Companion.provideLoginExtras. The static method lets
 * callers with the activity in hand skip the provider.
 */
package com.brinolix.opsgenie.ui.screens.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_Companion_ProvideLoginExtrasFactory implements Factory<LoginActivity.LoginExtras> {
  private final Provider<LoginActivity> loginActivityProvider;

  public LoginModule_Companion_ProvideLoginExtrasFactory(
      Provider<LoginActivity> loginActivityProvider) {
    this.loginActivityProvider = loginActivityProvider;
  }

  @Override
  public LoginActivity.LoginExtras get() {
    // The activity is fetched on every call, so the extras always come from the provider's current
    // answer.
    return provideLoginExtras(loginActivityProvider.get());
  }

  public static LoginModule_Companion_ProvideLoginExtrasFactory create(
      Provider<LoginActivity> loginActivityProvider) {
    return new LoginModule_Companion_ProvideLoginExtrasFactory(loginActivityProvider);
  }

  public static LoginActivity.LoginExtras provideLoginExtras(LoginActivity loginActivity) {
    // A null result from the module method is turned into a NullPointerException, so the extras
    // binding is never null.
    return Preconditions.checkNotNullFromProvides(LoginModule.Companion.provideLoginExtras(loginActivity));
  }
}
