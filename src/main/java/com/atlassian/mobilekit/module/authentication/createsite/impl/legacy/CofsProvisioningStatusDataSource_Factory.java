/*
 * Builds CofsProvisioningStatusDataSource objects for Dagger from a sign-up use case provider and
 * an analytics provider. The constructor and create only store the two providers. Each get() call
 * then pulls one value from each provider and hands them to newInstance, which calls the data
 * source constructor directly.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl.legacy;

import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;
import com.atlassian.mobilekit.module.authentication.provider.SignUpUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CofsProvisioningStatusDataSource_Factory implements Factory<CofsProvisioningStatusDataSource> {
  private final Provider<SignUpUseCases> signUpUseCaseProvider;

  private final Provider<AuthAnalytics> authAnalyticsProvider;

  public CofsProvisioningStatusDataSource_Factory(Provider<SignUpUseCases> signUpUseCaseProvider,
      Provider<AuthAnalytics> authAnalyticsProvider) {
    this.signUpUseCaseProvider = signUpUseCaseProvider;
    this.authAnalyticsProvider = authAnalyticsProvider;
  }

  @Override
  public CofsProvisioningStatusDataSource get() {
    // Java evaluates arguments left to right, so the sign-up use cases are fetched before
    // analytics. Every call returns a new data source, because newInstance always uses new.
    return newInstance(signUpUseCaseProvider.get(), authAnalyticsProvider.get());
  }

  public static CofsProvisioningStatusDataSource_Factory create(
      Provider<SignUpUseCases> signUpUseCaseProvider,
      Provider<AuthAnalytics> authAnalyticsProvider) {
    return new CofsProvisioningStatusDataSource_Factory(signUpUseCaseProvider, authAnalyticsProvider);
  }

  public static CofsProvisioningStatusDataSource newInstance(SignUpUseCases signUpUseCase,
      AuthAnalytics authAnalytics) {
    return new CofsProvisioningStatusDataSource(signUpUseCase, authAnalytics);
  }
}
