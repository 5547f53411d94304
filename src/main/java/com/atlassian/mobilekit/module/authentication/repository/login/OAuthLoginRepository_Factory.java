/*
 * Builds OAuthLoginRepository instances for Dagger. It takes the same twelve dependency types in
 * the same order as AuthFlowRepository_Factory in this document. The constructor and create just
 * keep the Providers. Each get() resolves every Provider and hands the values to newInstance,
 * which invokes the repository constructor. No instance is retained, so each get() produces a
 * separate repository, and sharing of dependencies between repositories is decided solely by the
 * Providers passed in.
 */
package com.atlassian.mobilekit.module.authentication.repository.login;

import com.atlassian.mobilekit.module.authentication.AuthInternalApi;
import com.atlassian.mobilekit.module.authentication.account.ui.view.StickyAuthEnvironment;
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig;
import com.atlassian.mobilekit.module.authentication.createsite.nositewarning.NoSiteWarningAnalytics;
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;
import com.atlassian.mobilekit.module.authentication.managers.NetworkManager;
import com.atlassian.mobilekit.module.authentication.repository.SitesAndProfileLoader;
import com.atlassian.mobilekit.module.authentication.settings.featureflagging.SocialOptionsFeatureFlag;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import rx.Scheduler;

public final class OAuthLoginRepository_Factory implements Factory<OAuthLoginRepository> {
    private final Provider<AuthAnalytics> authAnalyticsProvider;
    private final Provider<AuthConfig> authConfigProvider;
    private final Provider<AuthInternalApi> authInternalProvider;
    /**
     * Two Providers have the type Scheduler, so their meaning rests on position alone: io is sixth
     * and main seventh in every parameter list of this class. Reversing them would compile
     * silently and misroute the repository's work.
     */
    private final Provider<Scheduler> ioSchedulerProvider;
    private final Provider<Scheduler> mainSchedulerProvider;
    private final Provider<NetworkManager> networkManagerProvider;
    private final Provider<NoSiteWarningAnalytics> noSiteWarningAnalyticsProvider;
    private final Provider<SitesAndProfileLoader> sitesAndProfileLoaderProvider;
    private final Provider<SocialOptionsFeatureFlag> socialOptionsFeatureFlagProvider;
    private final Provider<StickyAuthEnvironment> stickyAuthEnvironmentProvider;
    /**
     * Field order puts the dispatcher before the scope, but every parameter list takes
     * externalScope tenth and mainDispatcher eleventh. Because the types differ, mixing these two
     * up would be a compile error rather than a silent swap.
     */
    private final Provider<CoroutineDispatcher> mainDispatcherProvider;
    private final Provider<CoroutineScope> externalScopeProvider;

    /**
     * Each Provider is stored without validation. A null one only fails with a
     * NullPointerException when get() dereferences it, and the assignments by name make field
     * declaration order irrelevant.
     */
    public OAuthLoginRepository_Factory(
            Provider<AuthAnalytics> authAnalytics,
            Provider<AuthInternalApi> authInternalProvider,
            Provider<AuthConfig> authConfig,
            Provider<NetworkManager> networkManager,
            Provider<SitesAndProfileLoader> sitesAndProfileLoader,
            Provider<Scheduler> ioScheduler,
            Provider<Scheduler> mainScheduler,
            Provider<SocialOptionsFeatureFlag> socialOptionsFeatureFlag,
            Provider<StickyAuthEnvironment> stickyAuthEnvironmentProvider,
            Provider<CoroutineScope> externalScope,
            Provider<CoroutineDispatcher> mainDispatcher,
            Provider<NoSiteWarningAnalytics> noSiteWarningAnalytics
    ) {
        this.authAnalyticsProvider = authAnalytics;
        this.authInternalProvider = authInternalProvider;
        this.authConfigProvider = authConfig;
        this.networkManagerProvider = networkManager;
        this.sitesAndProfileLoaderProvider = sitesAndProfileLoader;
        this.ioSchedulerProvider = ioScheduler;
        this.mainSchedulerProvider = mainScheduler;
        this.socialOptionsFeatureFlagProvider = socialOptionsFeatureFlag;
        this.stickyAuthEnvironmentProvider = stickyAuthEnvironmentProvider;
        this.externalScopeProvider = externalScope;
        this.mainDispatcherProvider = mainDispatcher;
        this.noSiteWarningAnalyticsProvider = noSiteWarningAnalytics;
    }

    /**
     * Providers are resolved strictly left to right, from authAnalytics to noSiteWarningAnalytics.
     * A throwing Provider aborts the call before the repository is constructed, and null values
     * are passed along unchecked.
     */
    @Override
    public OAuthLoginRepository get() {
        return newInstance(
                this.authAnalyticsProvider.get(),
                this.authInternalProvider.get(),
                this.authConfigProvider.get(),
                this.networkManagerProvider.get(),
                this.sitesAndProfileLoaderProvider.get(),
                this.ioSchedulerProvider.get(),
                this.mainSchedulerProvider.get(),
                this.socialOptionsFeatureFlagProvider.get(),
                this.stickyAuthEnvironmentProvider.get(),
                this.externalScopeProvider.get(),
                this.mainDispatcherProvider.get(),
                this.noSiteWarningAnalyticsProvider.get());
    }

    /**
     * Static entry point equivalent to the constructor, with identical parameter order; no
     * Provider is resolved at this stage.
     */
    public static OAuthLoginRepository_Factory create(
            Provider<AuthAnalytics> authAnalytics,
            Provider<AuthInternalApi> authInternalProvider,
            Provider<AuthConfig> authConfig,
            Provider<NetworkManager> networkManager,
            Provider<SitesAndProfileLoader> sitesAndProfileLoader,
            Provider<Scheduler> ioScheduler,
            Provider<Scheduler> mainScheduler,
            Provider<SocialOptionsFeatureFlag> socialOptionsFeatureFlag,
            Provider<StickyAuthEnvironment> stickyAuthEnvironmentProvider,
            Provider<CoroutineScope> externalScope,
            Provider<CoroutineDispatcher> mainDispatcher,
            Provider<NoSiteWarningAnalytics> noSiteWarningAnalytics
    ) {
        return new OAuthLoginRepository_Factory(
                authAnalytics,
                authInternalProvider,
                authConfig,
                networkManager,
                sitesAndProfileLoader,
                ioScheduler,
                mainScheduler,
                socialOptionsFeatureFlag,
                stickyAuthEnvironmentProvider,
                externalScope,
                mainDispatcher,
                noSiteWarningAnalytics
        );
    }

    /**
     * Creates the repository from values already in hand, skipping the Providers. Since get()
     * delegates here, both construction paths stay identical.
     */
    public static OAuthLoginRepository newInstance(
            AuthAnalytics authAnalytics,
            AuthInternalApi authInternal,
            AuthConfig authConfig,
            NetworkManager networkManager,
            SitesAndProfileLoader sitesAndProfileLoader,
            Scheduler ioScheduler,
            Scheduler mainScheduler,
            SocialOptionsFeatureFlag socialOptionsFeatureFlag,
            StickyAuthEnvironment stickyAuthEnvironment,
            CoroutineScope externalScope,
            CoroutineDispatcher mainDispatcher,
            NoSiteWarningAnalytics noSiteWarningAnalytics) {
        return new OAuthLoginRepository(
                authAnalytics,
                authInternal,
                authConfig,
                networkManager,
                sitesAndProfileLoader,
                ioScheduler,
                mainScheduler,
                socialOptionsFeatureFlag,
                stickyAuthEnvironment,
                externalScope,
                mainDispatcher,
                noSiteWarningAnalytics);
    }
}
