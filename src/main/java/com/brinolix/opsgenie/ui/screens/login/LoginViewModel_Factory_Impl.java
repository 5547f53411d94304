/*
 * Adapts LoginViewModel_Factory to the LoginViewModel.Factory interface. Callers pass a
 * SavedStateHandle to create, and it forwards straight to the delegate's get.
 */
package com.brinolix.opsgenie.ui.screens.login;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class LoginViewModel_Factory_Impl implements LoginViewModel.Factory {
  private final LoginViewModel_Factory delegateFactory;

  LoginViewModel_Factory_Impl(LoginViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public LoginViewModel create(SavedStateHandle savedState) {
    return delegateFactory.get(savedState);
  }

  /**
   * Both static methods wrap a single Impl in an InstanceFactory, so every get on the returned
   * provider hands back that same Impl. They differ only in which Provider type they return.
   */
  public static Provider<LoginViewModel.Factory> create(LoginViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new LoginViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<LoginViewModel.Factory> createFactoryProvider(
      LoginViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new LoginViewModel_Factory_Impl(delegateFactory));
  }
}
