/*
 * Supplies a UserProvider to Dagger by resolving a UserDao and passing it to the module's
 * provideAccountProvider. get does this on every call, and the static provideAccountProvider
 * rejects a null result with a NullPointerException.
 */
package com.brinolix.opsgenie.base.internal.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserProviderModule_ProvideAccountProviderFactory implements Factory<UserProvider> {
  private final UserProviderModule module;

  private final Provider<UserDao> userDaoProvider;

  public UserProviderModule_ProvideAccountProviderFactory(UserProviderModule module,
      Provider<UserDao> userDaoProvider) {
    this.module = module;
    this.userDaoProvider = userDaoProvider;
  }

  @Override
  public UserProvider get() {
    return provideAccountProvider(module, userDaoProvider.get());
  }

  public static UserProviderModule_ProvideAccountProviderFactory create(UserProviderModule module,
      Provider<UserDao> userDaoProvider) {
    return new UserProviderModule_ProvideAccountProviderFactory(module, userDaoProvider);
  }

  public static UserProvider provideAccountProvider(UserProviderModule instance, UserDao userDao) {
    return Preconditions.checkNotNullFromProvides(instance.provideAccountProvider(userDao));
  }
}
