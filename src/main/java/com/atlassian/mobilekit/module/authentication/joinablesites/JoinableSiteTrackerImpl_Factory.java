/*
 * Builds JoinableSiteTrackerImpl objects for Dagger from eight providers. These supply an
 * Observable of AuthInternalApi, a LoginUseCase, an rx Scheduler, AuthInternalSettings, a
 * MobileKitScheduler, an AtlassianNotificationService, an Android Context and an AuthConfig.
 * create stores the providers. get takes one value from each and passes all eight to newInstance,
 * which only calls the constructor in that same order. This class does no work of its own beyond
 * wiring these dependencies together.
 */
package com.atlassian.mobilekit.module.authentication.joinablesites;

import android.content.Context;

import com.atlassian.mobilekit.base.contract.AtlassianNotificationService;
import com.atlassian.mobilekit.module.authentication.AuthInternalApi;
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig;
import com.atlassian.mobilekit.module.authentication.provider.LoginUseCase;
import com.atlassian.mobilekit.module.authentication.settings.AuthInternalSettings;
import com.atlassian.mobilekit.scheduler.MobileKitScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Observable;
import rx.Scheduler;

public final class JoinableSiteTrackerImpl_Factory implements Factory<JoinableSiteTrackerImpl> {
  /**
   * The provider yields an rx Observable of AuthInternalApi, not the API itself. The tracker
   * receives the stream and can subscribe to it later, so no AuthInternalApi has to exist when the
   * tracker is built.
   */
  private final Provider<Observable<AuthInternalApi>> authInternalObservaleProvider;

  private final Provider<LoginUseCase> loginUseCaseProvider;

  /**
   * This rx Scheduler is a different dependency from the MobileKitScheduler in
   * jobSchedulerProvider. The two must not be swapped when reordering arguments.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<AuthInternalSettings> authInternalSettingsProvider;

  /**
   * This holds a MobileKitScheduler. It is passed to the constructor in the jobScheduler position,
   * after authInternalSettings.
   */
  private final Provider<MobileKitScheduler> jobSchedulerProvider;

  private final Provider<AtlassianNotificationService> atlassianNotificationServiceProvider;

  /**
   * The Context is fetched fresh from its provider on every get, like every other dependency here.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AuthConfig> authConfigProvider;

  /**
   * The parameter order here matches create and newInstance. All three must stay in step with
   * JoinableSiteTrackerImpl's constructor.
   */
  public JoinableSiteTrackerImpl_Factory(
      Provider<Observable<AuthInternalApi>> authInternalObservaleProvider,
      Provider<LoginUseCase> loginUseCaseProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<AuthInternalSettings> authInternalSettingsProvider,
      Provider<MobileKitScheduler> jobSchedulerProvider,
      Provider<AtlassianNotificationService> atlassianNotificationServiceProvider,
      Provider<Context> contextProvider, Provider<AuthConfig> authConfigProvider) {
    this.authInternalObservaleProvider = authInternalObservaleProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.authInternalSettingsProvider = authInternalSettingsProvider;
    this.jobSchedulerProvider = jobSchedulerProvider;
    this.atlassianNotificationServiceProvider = atlassianNotificationServiceProvider;
    this.contextProvider = contextProvider;
    this.authConfigProvider = authConfigProvider;
  }

  @Override
  public JoinableSiteTrackerImpl get() {
    // Each call builds a new JoinableSiteTrackerImpl and calls all eight providers in constructor
    // order. If any provider throws, no tracker is created. Sharing a single tracker depends on
    // how this binding is scoped, not on this method.
    return newInstance(authInternalObservaleProvider.get(), loginUseCaseProvider.get(), ioSchedulerProvider.get(), authInternalSettingsProvider.get(), jobSchedulerProvider.get(), atlassianNotificationServiceProvider.get(), contextProvider.get(), authConfigProvider.get());
  }

  /**
   * create is the static entry point that a component uses to wire this factory. It returns a new
   * factory on each call and does not check the providers for null.
   */
  public static JoinableSiteTrackerImpl_Factory create(
      Provider<Observable<AuthInternalApi>> authInternalObservaleProvider,
      Provider<LoginUseCase> loginUseCaseProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<AuthInternalSettings> authInternalSettingsProvider,
      Provider<MobileKitScheduler> jobSchedulerProvider,
      Provider<AtlassianNotificationService> atlassianNotificationServiceProvider,
      Provider<Context> contextProvider, Provider<AuthConfig> authConfigProvider) {
    return new JoinableSiteTrackerImpl_Factory(authInternalObservaleProvider, loginUseCaseProvider, ioSchedulerProvider, authInternalSettingsProvider, jobSchedulerProvider, atlassianNotificationServiceProvider, contextProvider, authConfigProvider);
  }

  /**
   * Because newInstance takes plain values rather than providers, code that already holds all
   * eight dependencies can build a tracker without Dagger.
   */
  public static JoinableSiteTrackerImpl newInstance(
      Observable<AuthInternalApi> authInternalObservale, LoginUseCase loginUseCase,
      Scheduler ioScheduler, AuthInternalSettings authInternalSettings,
      MobileKitScheduler jobScheduler,
      AtlassianNotificationService atlassianNotificationService, Context context,
      AuthConfig authConfig) {
    return new JoinableSiteTrackerImpl(authInternalObservale, loginUseCase, ioScheduler, authInternalSettings, jobScheduler, atlassianNotificationService, context, authConfig);
  }
}
