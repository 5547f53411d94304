/*
 * Assembles a DevSettingsPresenterContextImpl from four providers: auth configuration, a
 * GetDevData source, a user context provider and a sticky auth environment. The factory holds only
 * the providers. get() asks each one for a value at call time and passes them through newInstance
 * to the constructor, so each call produces its own context object. The static create and the
 * public constructor build the same factory.
 */
package com.atlassian.mobilekit.module.authentication.devsettings;

import com.atlassian.mobilekit.module.authentication.account.ui.view.StickyAuthEnvironment;
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig;
import com.atlassian.mobilekit.module.user.UserContextProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DevSettingsPresenterContextImpl_Factory implements Factory<DevSettingsPresenterContextImpl> {
  private final Provider<AuthConfig> authConfigProvider;

  private final Provider<GetDevData> getDevDataProvider;

  /**
   * Holds a Provider of UserContextProvider, so get() unwraps one level to reach the
   * UserContextProvider itself.
   */
  private final Provider<UserContextProvider> userContextProvider;

  private final Provider<StickyAuthEnvironment> stickyAuthEnvironmentProvider;

  public DevSettingsPresenterContextImpl_Factory(Provider<AuthConfig> authConfigProvider,
      Provider<GetDevData> getDevDataProvider, Provider<UserContextProvider> userContextProvider,
      Provider<StickyAuthEnvironment> stickyAuthEnvironmentProvider) {
    this.authConfigProvider = authConfigProvider;
    this.getDevDataProvider = getDevDataProvider;
    this.userContextProvider = userContextProvider;
    this.stickyAuthEnvironmentProvider = stickyAuthEnvironmentProvider;
  }

  @Override
  public DevSettingsPresenterContextImpl get() {
    // Providers are queried in the order of the constructor parameters: config, dev data, user
    // context, then sticky environment.
    return newInstance(authConfigProvider.get(), getDevDataProvider.get(), userContextProvider.get(), stickyAuthEnvironmentProvider.get());
  }

  public static DevSettingsPresenterContextImpl_Factory create(Provider<AuthConfig> authConfigProvider,
      Provider<GetDevData> getDevDataProvider, Provider<UserContextProvider> userContextProvider,
      Provider<StickyAuthEnvironment> stickyAuthEnvironmentProvider) {
    return new DevSettingsPresenterContextImpl_Factory(authConfigProvider, getDevDataProvider, userContextProvider, stickyAuthEnvironmentProvider);
  }

  /**
   * Builds the context straight from values that are already resolved, for callers that hold the
   * objects rather than providers.
   */
  public static DevSettingsPresenterContextImpl newInstance(AuthConfig authConfig,
      GetDevData getDevData, UserContextProvider userContextProvider,
      StickyAuthEnvironment stickyAuthEnvironment) {
    return new DevSettingsPresenterContextImpl(authConfig, getDevData, userContextProvider, stickyAuthEnvironment);
  }
}
