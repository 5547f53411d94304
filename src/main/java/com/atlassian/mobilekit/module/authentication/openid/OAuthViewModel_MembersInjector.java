/*
 * Fills four fields of an OAuthViewModel that has already been constructed, taking token config,
 * repository, token analytics and device policy from Providers. injectMembers pulls one value from
 * each Provider and passes it to a static setter, which assigns the field directly. The static
 * setters can also be called on their own with ready values.
 */
package com.atlassian.mobilekit.module.authentication.openid;

import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenAnalytics;
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OAuthViewModel_MembersInjector implements MembersInjector<OAuthViewModel> {
  private final Provider<AuthTokenConfig> tokenConfigProvider;

  private final Provider<OAuthRepository> repoProvider;

  private final Provider<AuthTokenAnalytics> authAnalyticsProvider;

  private final Provider<DevicePolicyApi> devicePolicyProvider;

  public OAuthViewModel_MembersInjector(Provider<AuthTokenConfig> tokenConfigProvider,
      Provider<OAuthRepository> repoProvider, Provider<AuthTokenAnalytics> authAnalyticsProvider,
      Provider<DevicePolicyApi> devicePolicyProvider) {
    this.tokenConfigProvider = tokenConfigProvider;
    this.repoProvider = repoProvider;
    this.authAnalyticsProvider = authAnalyticsProvider;
    this.devicePolicyProvider = devicePolicyProvider;
  }

  public static MembersInjector<OAuthViewModel> create(
      Provider<AuthTokenConfig> tokenConfigProvider, Provider<OAuthRepository> repoProvider,
      Provider<AuthTokenAnalytics> authAnalyticsProvider,
      Provider<DevicePolicyApi> devicePolicyProvider) {
    return new OAuthViewModel_MembersInjector(tokenConfigProvider, repoProvider, authAnalyticsProvider, devicePolicyProvider);
  }

  @Override
  public void injectMembers(OAuthViewModel instance) {
    // Each Provider is asked once per injectMembers call, in this fixed order, so a Provider that
    // throws leaves the later fields unset.
    injectTokenConfig(instance, tokenConfigProvider.get());
    injectRepo(instance, repoProvider.get());
    injectAuthAnalytics(instance, authAnalyticsProvider.get());
    injectDevicePolicy(instance, devicePolicyProvider.get());
  }

  /**
   * Writes the field with no null check, so a null argument is stored as it is. The field must be
   * visible from this package.
   */
  public static void injectTokenConfig(OAuthViewModel instance, AuthTokenConfig tokenConfig) {
    instance.tokenConfig = tokenConfig;
  }

  public static void injectRepo(OAuthViewModel instance, OAuthRepository repo) {
    instance.repo = repo;
  }

  public static void injectAuthAnalytics(OAuthViewModel instance, AuthTokenAnalytics authAnalytics) {
    instance.authAnalytics = authAnalytics;
  }

  /**
   * This is the last of the four assignments made by injectMembers.
   */
  public static void injectDevicePolicy(OAuthViewModel instance, DevicePolicyApi devicePolicy) {
    instance.devicePolicy = devicePolicy;
  }
}
