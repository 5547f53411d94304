/*
 * Builds CreateSiteNetworkAndStorageHandler instances from analytics, sign-up use cases, two
 * RxJava schedulers, a RemoveProvisioningSite action and a Kotlin CoroutineScope. The factory
 * keeps six providers and resolves them together inside get(). It then calls the handler's
 * constructor through newInstance, with the values in the same order as the fields.
 */
package com.atlassian.mobilekit.module.authentication.repository.createsite;

import com.atlassian.mobilekit.module.authentication.createsite.RemoveProvisioningSite;
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;
import com.atlassian.mobilekit.module.authentication.provider.SignUpUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import rx.Scheduler;

public final class CreateSiteNetworkAndStorageHandler_Factory implements Factory<CreateSiteNetworkAndStorageHandler> {
  private final Provider<AuthAnalytics> authAnalyticsProvider;

  private final Provider<SignUpUseCases> signUpUseCaseProvider;

  /**
   * Here the io scheduler comes before the main one, the reverse of
   * SitesAndProfileLoaderImpl_Factory. Both are plain Scheduler providers, so a mix-up compiles
   * without error.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<RemoveProvisioningSite> removeProvisioningSiteProvider;

  /**
   * The scope is supplied from outside rather than created here, so its lifetime is decided by
   * whatever binds CoroutineScope.
   */
  private final Provider<CoroutineScope> externalScopeProvider;

  public CreateSiteNetworkAndStorageHandler_Factory(
      Provider<AuthAnalytics> authAnalyticsProvider,
      Provider<SignUpUseCases> signUpUseCaseProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<RemoveProvisioningSite> removeProvisioningSiteProvider,
      Provider<CoroutineScope> externalScopeProvider) {
    this.authAnalyticsProvider = authAnalyticsProvider;
    this.signUpUseCaseProvider = signUpUseCaseProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.removeProvisioningSiteProvider = removeProvisioningSiteProvider;
    this.externalScopeProvider = externalScopeProvider;
  }

  @Override
  public CreateSiteNetworkAndStorageHandler get() {
    // All six providers are called in argument order on each get(), and a new handler is built
    // every time.
    return newInstance(authAnalyticsProvider.get(), signUpUseCaseProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get(), removeProvisioningSiteProvider.get(), externalScopeProvider.get());
  }

  public static CreateSiteNetworkAndStorageHandler_Factory create(
      Provider<AuthAnalytics> authAnalyticsProvider,
      Provider<SignUpUseCases> signUpUseCaseProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<RemoveProvisioningSite> removeProvisioningSiteProvider,
      Provider<CoroutineScope> externalScopeProvider) {
    return new CreateSiteNetworkAndStorageHandler_Factory(authAnalyticsProvider, signUpUseCaseProvider, ioSchedulerProvider, mainSchedulerProvider, removeProvisioningSiteProvider, externalScopeProvider);
  }

  /**
   * Argument positions three and four are io then main; callers passing schedulers directly must
   * keep that order.
   */
  public static CreateSiteNetworkAndStorageHandler newInstance(AuthAnalytics authAnalytics,
      SignUpUseCases signUpUseCase, Scheduler ioScheduler, Scheduler mainScheduler,
      RemoveProvisioningSite removeProvisioningSite, CoroutineScope externalScope) {
    return new CreateSiteNetworkAndStorageHandler(authAnalytics, signUpUseCase, ioScheduler, mainScheduler, removeProvisioningSite, externalScope);
  }
}
