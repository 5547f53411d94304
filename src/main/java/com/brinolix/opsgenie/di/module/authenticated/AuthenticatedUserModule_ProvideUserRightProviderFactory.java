/*
 * Produces a UserRightManager by resolving a LocalUserProvider from its provider and passing it to
 * the module's provideUserRightProvider. The factory stores only the module and that provider, and
 * each get repeats the lookup and the module call.
 */
package com.brinolix.opsgenie.di.module.authenticated;

import com.brinolix.opsgenie.authentication.LocalUserProvider;
import com.brinolix.opsgenie.domain.manager.UserRightManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticatedUserModule_ProvideUserRightProviderFactory implements Factory<UserRightManager> {
  private final AuthenticatedUserModule module;

  /**
   * Despite its name, this field is a Provider of LocalUserProvider, not a LocalUserProvider
   * itself; get unwraps it before calling the module.
   */
  private final Provider<LocalUserProvider> localUserProvider;

  public AuthenticatedUserModule_ProvideUserRightProviderFactory(AuthenticatedUserModule module,
      Provider<LocalUserProvider> localUserProvider) {
    this.module = module;
    this.localUserProvider = localUserProvider;
  }

  @Override
  public UserRightManager get() {
    return provideUserRightProvider(module, localUserProvider.get());
  }

  public static AuthenticatedUserModule_ProvideUserRightProviderFactory create(
      AuthenticatedUserModule module, Provider<LocalUserProvider> localUserProvider) {
    return new AuthenticatedUserModule_ProvideUserRightProviderFactory(module, localUserProvider);
  }

  /**
   * The method is named for a user-right provider, but it returns a UserRightManager. It can be
   * called statically with an explicit module and LocalUserProvider.
   */
  public static UserRightManager provideUserRightProvider(AuthenticatedUserModule instance,
      LocalUserProvider userProvider) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideUserRightProvider(userProvider));
  }
}
