/*
 * Builds AuthInternal objects for Dagger from thirteen providers. They cover configuration, the
 * account store, storage, login, token handling, three schedulers, analytics, the refresh-type
 * choice and scope expansion. A component gets the factory through create; each get call then
 * pulls one value from every provider in declaration order and passes them to newInstance, which
 * calls the AuthInternal constructor. newInstance also accepts ready objects when no providers are
 * involved. Nothing here caches, so each get yields a new AuthInternal.
 */
package com.atlassian.mobilekit.module.authentication;

import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig;
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;
import com.atlassian.mobilekit.module.authentication.provider.LoginUseCase;
import com.atlassian.mobilekit.module.authentication.redux.actions.AccountAction;
import com.atlassian.mobilekit.module.authentication.redux.model.AuthState;
import com.atlassian.mobilekit.module.authentication.redux.reductor.StoreApi;
import com.atlassian.mobilekit.module.authentication.redux.storage.StorageActions;
import com.atlassian.mobilekit.module.authentication.scopeexpansion.ExpandScope;
import com.atlassian.mobilekit.module.authentication.scopeexpansion.ExpandScopeReworkConfiguration;
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenModuleApi;
import com.atlassian.mobilekit.module.authentication.tokens.UpdateTokensForSignedInAccount;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AuthInternal_Factory implements Factory<AuthInternal> {
  private final Provider<AuthConfig> configProvider;

  // The store is typed by both state and action, so Dagger can only bind it to a provider of
  // exactly StoreApi<AuthState, AccountAction>.
  private final Provider<StoreApi<AuthState, AccountAction>> storeProvider;

  private final Provider<StorageActions> storageProvider;

  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<AuthTokenModuleApi> authTokenModuleApiProvider;

  // Three providers share the Scheduler type and are told apart only by position. They must arrive
  // in the order store-update, refresh-token, io, because a swap still compiles.
  private final Provider<Scheduler> singleThreadedStoreUpdateSchedulerProvider;

  private final Provider<Scheduler> singleThreadedRefreshTokenSchedulerProvider;

  private final Provider<Scheduler> ioProvider;

  private final Provider<AuthAnalytics> authAnalyticsProvider;

  private final Provider<GetTokenRefreshType> getTokenRefreshTypeProvider;

  private final Provider<ExpandScope> expandScopeProvider;

  private final Provider<UpdateTokensForSignedInAccount> updateTokensForSignedInAccountProvider;

  private final Provider<ExpandScopeReworkConfiguration> expandScopeReworkConfigurationProvider;

  // The constructor only stores the providers and calls none of them, so building the factory
  // creates no dependency.
  public AuthInternal_Factory(Provider<AuthConfig> configProvider,
      Provider<StoreApi<AuthState, AccountAction>> storeProvider,
      Provider<StorageActions> storageProvider, Provider<LoginUseCase> loginUseCaseProvider,
      Provider<AuthTokenModuleApi> authTokenModuleApiProvider,
      Provider<Scheduler> singleThreadedStoreUpdateSchedulerProvider,
      Provider<Scheduler> singleThreadedRefreshTokenSchedulerProvider,
      Provider<Scheduler> ioProvider, Provider<AuthAnalytics> authAnalyticsProvider,
      Provider<GetTokenRefreshType> getTokenRefreshTypeProvider,
      Provider<ExpandScope> expandScopeProvider,
      Provider<UpdateTokensForSignedInAccount> updateTokensForSignedInAccountProvider,
      Provider<ExpandScopeReworkConfiguration> expandScopeReworkConfigurationProvider) {
    this.configProvider = configProvider;
    this.storeProvider = storeProvider;
    this.storageProvider = storageProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.authTokenModuleApiProvider = authTokenModuleApiProvider;
    this.singleThreadedStoreUpdateSchedulerProvider = singleThreadedStoreUpdateSchedulerProvider;
    this.singleThreadedRefreshTokenSchedulerProvider = singleThreadedRefreshTokenSchedulerProvider;
    this.ioProvider = ioProvider;
    this.authAnalyticsProvider = authAnalyticsProvider;
    this.getTokenRefreshTypeProvider = getTokenRefreshTypeProvider;
    this.expandScopeProvider = expandScopeProvider;
    this.updateTokensForSignedInAccountProvider = updateTokensForSignedInAccountProvider;
    this.expandScopeReworkConfigurationProvider = expandScopeReworkConfigurationProvider;
  }

  @Override
  public AuthInternal get() {
    // Every provider's get runs on each call, in field declaration order, so any provider that
    // creates new objects does so once per AuthInternal.
    return newInstance(configProvider.get(), storeProvider.get(), storageProvider.get(), loginUseCaseProvider.get(), authTokenModuleApiProvider.get(), singleThreadedStoreUpdateSchedulerProvider.get(), singleThreadedRefreshTokenSchedulerProvider.get(), ioProvider.get(), authAnalyticsProvider.get(), getTokenRefreshTypeProvider.get(), expandScopeProvider.get(), updateTokensForSignedInAccountProvider.get(), expandScopeReworkConfigurationProvider.get());
  }

  // Equivalent to the constructor, taking the same thirteen providers in the same order.
  public static AuthInternal_Factory create(Provider<AuthConfig> configProvider,
      Provider<StoreApi<AuthState, AccountAction>> storeProvider,
      Provider<StorageActions> storageProvider, Provider<LoginUseCase> loginUseCaseProvider,
      Provider<AuthTokenModuleApi> authTokenModuleApiProvider,
      Provider<Scheduler> singleThreadedStoreUpdateSchedulerProvider,
      Provider<Scheduler> singleThreadedRefreshTokenSchedulerProvider,
      Provider<Scheduler> ioProvider, Provider<AuthAnalytics> authAnalyticsProvider,
      Provider<GetTokenRefreshType> getTokenRefreshTypeProvider,
      Provider<ExpandScope> expandScopeProvider,
      Provider<UpdateTokensForSignedInAccount> updateTokensForSignedInAccountProvider,
      Provider<ExpandScopeReworkConfiguration> expandScopeReworkConfigurationProvider) {
    return new AuthInternal_Factory(configProvider, storeProvider, storageProvider, loginUseCaseProvider, authTokenModuleApiProvider, singleThreadedStoreUpdateSchedulerProvider, singleThreadedRefreshTokenSchedulerProvider, ioProvider, authAnalyticsProvider, getTokenRefreshTypeProvider, expandScopeProvider, updateTokensForSignedInAccountProvider, expandScopeReworkConfigurationProvider);
  }

  // Parameter order mirrors the AuthInternal constructor. When a dependency is added, the
  // constructor, create, get and this method must all change together, or the calls stop matching.
  public static AuthInternal newInstance(AuthConfig config,
      StoreApi<AuthState, AccountAction> store, StorageActions storage,
      LoginUseCase loginUseCase, AuthTokenModuleApi authTokenModuleApi,
      Scheduler singleThreadedStoreUpdateScheduler,
      Scheduler singleThreadedRefreshTokenScheduler, Scheduler io, AuthAnalytics authAnalytics,
      GetTokenRefreshType getTokenRefreshType, ExpandScope expandScope,
      UpdateTokensForSignedInAccount updateTokensForSignedInAccount,
      ExpandScopeReworkConfiguration expandScopeReworkConfiguration) {
    return new AuthInternal(config, store, storage, loginUseCase, authTokenModuleApi, singleThreadedStoreUpdateScheduler, singleThreadedRefreshTokenScheduler, io, authAnalytics, getTokenRefreshType, expandScope, updateTokensForSignedInAccount, expandScopeReworkConfiguration);
  }
}
