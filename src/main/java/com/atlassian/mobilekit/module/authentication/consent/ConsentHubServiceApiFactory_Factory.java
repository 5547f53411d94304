/*
 * Supplies ConsentHubServiceApiFactory instances through Dagger. It resolves a map from
 * AuthEnvironment to Retrofit providers and passes it to the constructor.
 */
package com.atlassian.mobilekit.module.authentication.consent;

import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ConsentHubServiceApiFactory_Factory implements Factory<ConsentHubServiceApiFactory> {
  /**
   * The map's values are providers, so resolving the map builds no Retrofit object. One is
   * obtained only when code looks up an environment and calls get() on its entry.
   */
  private final Provider<Map<AuthEnvironment, Provider<Retrofit>>> retrofitProvider;

  public ConsentHubServiceApiFactory_Factory(
      Provider<Map<AuthEnvironment, Provider<Retrofit>>> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ConsentHubServiceApiFactory get() {
    // Resolves the map provider and constructs a new ConsentHubServiceApiFactory on every call.
    return newInstance(retrofitProvider.get());
  }

  public static ConsentHubServiceApiFactory_Factory create(
      Provider<Map<AuthEnvironment, Provider<Retrofit>>> retrofitProvider) {
    return new ConsentHubServiceApiFactory_Factory(retrofitProvider);
  }

  public static ConsentHubServiceApiFactory newInstance(
      Map<AuthEnvironment, Provider<Retrofit>> retrofit) {
    return new ConsentHubServiceApiFactory(retrofit);
  }
}
