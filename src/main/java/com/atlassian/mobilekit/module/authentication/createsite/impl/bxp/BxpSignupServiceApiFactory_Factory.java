/*
 * Builds BxpSignupServiceApiFactory from a map that links each AuthEnvironment to its own Retrofit
 * provider. get() obtains the map, and newInstance passes it to the constructor.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl.bxp;

import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class BxpSignupServiceApiFactory_Factory implements Factory<BxpSignupServiceApiFactory> {
  /**
   * The map's values stay as Provider<Retrofit>, so this factory creates no Retrofit instance;
   * building one for an environment happens only where the map is read.
   */
  private final Provider<Map<AuthEnvironment, Provider<Retrofit>>> retrofitProvider;

  public BxpSignupServiceApiFactory_Factory(
      Provider<Map<AuthEnvironment, Provider<Retrofit>>> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BxpSignupServiceApiFactory get() {
    return newInstance(retrofitProvider.get());
  }

  public static BxpSignupServiceApiFactory_Factory create(
      Provider<Map<AuthEnvironment, Provider<Retrofit>>> retrofitProvider) {
    return new BxpSignupServiceApiFactory_Factory(retrofitProvider);
  }

  public static BxpSignupServiceApiFactory newInstance(
      Map<AuthEnvironment, Provider<Retrofit>> retrofit) {
    return new BxpSignupServiceApiFactory(retrofit);
  }
}
