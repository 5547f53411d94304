/*
 * Builds ManageBrowserSessionViewModel objects for dependency injection from five Providers: an
 * Android Context, the session repo, the token config, MDM info and auth analytics. The
 * constructor and create() only store the Providers. get() resolves every Provider in constructor
 * order and passes the values to newInstance, which calls the view model constructor. Each get()
 * therefore builds a new view model from whatever the Providers return at that moment.
 */
package com.atlassian.mobilekit.module.managebrowser.viewmodel;

import android.content.Context;

import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenConfig;
import com.atlassian.mobilekit.module.authentication.utils.MDMInfo;
import com.atlassian.mobilekit.module.managebrowser.repo.ManageBrowserSessionRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManageBrowserSessionViewModel_Factory implements Factory<ManageBrowserSessionViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<ManageBrowserSessionRepo> repoProvider;

  private final Provider<AuthTokenConfig> tokenConfigProvider;

  private final Provider<MDMInfo> mdmInfoProvider;

  private final Provider<AuthAnalytics> authAnalyticsProvider;

  public ManageBrowserSessionViewModel_Factory(Provider<Context> contextProvider,
      Provider<ManageBrowserSessionRepo> repoProvider,
      Provider<AuthTokenConfig> tokenConfigProvider, Provider<MDMInfo> mdmInfoProvider,
      Provider<AuthAnalytics> authAnalyticsProvider) {
    this.contextProvider = contextProvider;
    this.repoProvider = repoProvider;
    this.tokenConfigProvider = tokenConfigProvider;
    this.mdmInfoProvider = mdmInfoProvider;
    this.authAnalyticsProvider = authAnalyticsProvider;
  }

  @Override
  public ManageBrowserSessionViewModel get() {
    // Dependencies are resolved on every call and nothing is cached here, so any reuse of a view
    // model depends on how this factory or its Providers are scoped.
    return newInstance(contextProvider.get(), repoProvider.get(), tokenConfigProvider.get(), mdmInfoProvider.get(), authAnalyticsProvider.get());
  }

  public static ManageBrowserSessionViewModel_Factory create(
      Provider<Context> contextProvider, Provider<ManageBrowserSessionRepo> repoProvider,
      Provider<AuthTokenConfig> tokenConfigProvider, Provider<MDMInfo> mdmInfoProvider,
      Provider<AuthAnalytics> authAnalyticsProvider) {
    return new ManageBrowserSessionViewModel_Factory(contextProvider, repoProvider, tokenConfigProvider, mdmInfoProvider, authAnalyticsProvider);
  }

  /**
   * Static, so code that already holds all five dependencies can build a view model without going
   * through Providers.
   */
  public static ManageBrowserSessionViewModel newInstance(Context context,
      ManageBrowserSessionRepo repo, AuthTokenConfig tokenConfig, MDMInfo mdmInfo,
      AuthAnalytics authAnalytics) {
    return new ManageBrowserSessionViewModel(context, repo, tokenConfig, mdmInfo, authAnalytics);
  }
}
