/*
 * Dagger factory that assembles an OAuthRepository from five resolved dependencies: the OAuth use
 * case, analytics, two RxJava schedulers and the device policy API. All five are passed to
 * LibAuthTokenModule's provider method. Both schedulers have the type Scheduler, so only their
 * argument positions tell them apart. The io provider must therefore be passed before the main
 * provider in the constructor and in create().
 */
package com.atlassian.mobilekit.module.authentication.tokens.di;

import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;
import com.atlassian.mobilekit.module.authentication.openid.OAuthRepository;
import com.atlassian.mobilekit.module.authentication.provider.OAuthUseCase;
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class LibAuthTokenModule_ProvideOAuthRepositoryFactory implements Factory<OAuthRepository> {
  private final LibAuthTokenModule module;

  private final Provider<OAuthUseCase> oauthUseCaseProvider;

  private final Provider<AuthTokenAnalytics> authTokenAnalyticsProvider;

  // Feeds the module method's ioScheduler argument. Swapping it with mainSchedulerProvider would
  // compile without error.
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<DevicePolicyApi> devicePolicyProvider;

  public LibAuthTokenModule_ProvideOAuthRepositoryFactory(LibAuthTokenModule module,
      Provider<OAuthUseCase> oauthUseCaseProvider,
      Provider<AuthTokenAnalytics> authTokenAnalyticsProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<DevicePolicyApi> devicePolicyProvider) {
    this.module = module;
    this.oauthUseCaseProvider = oauthUseCaseProvider;
    this.authTokenAnalyticsProvider = authTokenAnalyticsProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.devicePolicyProvider = devicePolicyProvider;
  }

  @Override
  public OAuthRepository get() {
    // Resolves all five providers in argument order on every call. A provider that throws stops
    // creation before the module is called.
    return provideOAuthRepository(module, oauthUseCaseProvider.get(), authTokenAnalyticsProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get(), devicePolicyProvider.get());
  }

  public static LibAuthTokenModule_ProvideOAuthRepositoryFactory create(LibAuthTokenModule module,
      Provider<OAuthUseCase> oauthUseCaseProvider,
      Provider<AuthTokenAnalytics> authTokenAnalyticsProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<DevicePolicyApi> devicePolicyProvider) {
    return new LibAuthTokenModule_ProvideOAuthRepositoryFactory(module, oauthUseCaseProvider, authTokenAnalyticsProvider, ioSchedulerProvider, mainSchedulerProvider, devicePolicyProvider);
  }

  public static OAuthRepository provideOAuthRepository(LibAuthTokenModule instance,
      OAuthUseCase oauthUseCase, AuthTokenAnalytics analytics, Scheduler ioScheduler,
      Scheduler mainScheduler, DevicePolicyApi devicePolicy) {
    // The module method receives the schedulers in io, main order. A null repository throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideOAuthRepository(oauthUseCase, analytics, ioScheduler, mainScheduler, devicePolicy),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
