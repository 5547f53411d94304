/*
 * Fills the oauthUseCase, analytics and integrityReporter fields of an already constructed
 * AuthTokenModule. Each value is pulled from its Provider at the moment injectMembers is called.
 * The constructor and the static create method only store the providers, so nothing is resolved
 * until injection.
 */
package com.atlassian.mobilekit.module.authentication.tokens;

import com.atlassian.mobilekit.module.authentication.provider.OAuthUseCase;
import com.atlassian.mobilekit.module.authentication.tokens.security.AndroidDeviceIntegrityReporter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class AuthTokenModule_MembersInjector implements MembersInjector<AuthTokenModule> {
  // Each provider is queried once per injectMembers call, so an unscoped binding gives each
  // injected module its own instance.
  private final Provider<OAuthUseCase> oauthUseCaseProvider;

  private final Provider<AuthTokenAnalytics> analyticsProvider;

  private final Provider<AndroidDeviceIntegrityReporter> integrityReporterProvider;

  public AuthTokenModule_MembersInjector(Provider<OAuthUseCase> oauthUseCaseProvider,
      Provider<AuthTokenAnalytics> analyticsProvider,
      Provider<AndroidDeviceIntegrityReporter> integrityReporterProvider) {
    this.oauthUseCaseProvider = oauthUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.integrityReporterProvider = integrityReporterProvider;
  }

  public static MembersInjector<AuthTokenModule> create(Provider<OAuthUseCase> oauthUseCaseProvider,
      Provider<AuthTokenAnalytics> analyticsProvider,
      Provider<AndroidDeviceIntegrityReporter> integrityReporterProvider) {
    return new AuthTokenModule_MembersInjector(oauthUseCaseProvider, analyticsProvider, integrityReporterProvider);
  }

  @Override
  public void injectMembers(AuthTokenModule instance) {
    // Fields are assigned in a fixed order: use case, then analytics, then integrity reporter. A
    // provider that throws leaves the later fields unset.
    injectOauthUseCase(instance, oauthUseCaseProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectIntegrityReporter(instance, integrityReporterProvider.get());
  }

  // The static setters write the fields directly, so those fields must be accessible from this
  // package.
  public static void injectOauthUseCase(AuthTokenModule instance, OAuthUseCase oauthUseCase) {
    instance.oauthUseCase = oauthUseCase;
  }

  public static void injectAnalytics(AuthTokenModule instance, AuthTokenAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectIntegrityReporter(AuthTokenModule instance,
      AndroidDeviceIntegrityReporter integrityReporter) {
    instance.integrityReporter = integrityReporter;
  }
}
