/*
 * Supplies DeleteAccountRepo objects for Dagger from providers of a login use case, auth config,
 * the internal auth API, analytics and a coroutine dispatcher. The providers are held unresolved
 * until get(), which pulls one value from each and passes them to newInstance. newInstance is the
 * only caller of the DeleteAccountRepo constructor here, and it can also be used directly with
 * ready values to skip the providers.
 */
package com.atlassian.mobilekit.module.authentication.deleteaccount.repo;

import com.atlassian.mobilekit.module.authentication.AuthInternalApi;
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig;
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;
import com.atlassian.mobilekit.module.authentication.provider.LoginUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DeleteAccountRepo_Factory implements Factory<DeleteAccountRepo> {
  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<AuthConfig> authConfigProvider;

  private final Provider<AuthInternalApi> authInternalProvider;

  private final Provider<AuthAnalytics> analyticsProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * The providers are stored without checks, so a null provider fails only once get() calls it.
   */
  public DeleteAccountRepo_Factory(Provider<LoginUseCase> loginUseCaseProvider,
      Provider<AuthConfig> authConfigProvider, Provider<AuthInternalApi> authInternalProvider,
      Provider<AuthAnalytics> analyticsProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.authConfigProvider = authConfigProvider;
    this.authInternalProvider = authInternalProvider;
    this.analyticsProvider = analyticsProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DeleteAccountRepo get() {
    // The providers are queried left to right, login use case first and dispatcher last. An
    // exception in any of them means no repo is built.
    return newInstance(loginUseCaseProvider.get(), authConfigProvider.get(), authInternalProvider.get(), analyticsProvider.get(), dispatcherProvider.get());
  }

  public static DeleteAccountRepo_Factory create(Provider<LoginUseCase> loginUseCaseProvider,
      Provider<AuthConfig> authConfigProvider, Provider<AuthInternalApi> authInternalProvider,
      Provider<AuthAnalytics> analyticsProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new DeleteAccountRepo_Factory(loginUseCaseProvider, authConfigProvider, authInternalProvider, analyticsProvider, dispatcherProvider);
  }

  /**
   * The values map by position to the constructor's parameters, so reordering the parameters here
   * changes which argument each one feeds.
   */
  public static DeleteAccountRepo newInstance(LoginUseCase loginUseCase, AuthConfig authConfig,
      AuthInternalApi authInternal, AuthAnalytics analytics, CoroutineDispatcher dispatcher) {
    return new DeleteAccountRepo(loginUseCase, authConfig, authInternal, analytics, dispatcher);
  }
}
