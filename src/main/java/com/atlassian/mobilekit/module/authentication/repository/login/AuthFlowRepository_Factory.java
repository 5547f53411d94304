/*
 * Builds AuthFlowRepository instances for Dagger from twelve Providers. Among them are two RxJava
 * Schedulers and a Kotlin CoroutineScope and CoroutineDispatcher alongside the authentication
 * collaborators. The constructor and create only store the Providers. Each get() resolves all
 * twelve in parameter order and passes them to newInstance, which calls the repository
 * constructor. Nothing is memoized here, so every get() returns a new repository, and whether
 * repositories share a dependency depends only on the Providers supplied.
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

public final class AuthFlowRepository_Factory implements Factory<AuthFlowRepository> {
    private final Provider<AuthAnalytics> authAnalyticsProvider;
    private final Provider<AuthConfig> authConfigProvider;
    private final Provider<AuthInternalApi> authInternalProvider;
    /**
     * ioScheduler and mainScheduler share the type Scheduler, so only position separates them. In
     * every parameter list io is sixth and main seventh. Swapping them would compile but would
     * give the repository the wrong scheduler.
     */
    private final Provider<Scheduler> ioSchedulerProvider;
    private final Provider<Scheduler> mainSchedulerProvider;
    private final Provider<NetworkManager> networkManagerProvider;
    private final Provider<NoSiteWarningAnalytics> noSiteWarningAnalyticsProvider;
    private final Provider<SitesAndProfileLoader> sitesAndProfileLoaderProvider;
    private final Provider<SocialOptionsFeatureFlag> socialOptionsFeatureFlagProvider;
    private final Provider<StickyAuthEnvironment> stickyAuthEnvironmentProvider;
    /**
     * The dispatcher and scope are coroutine types distinct from the Schedulers, so the repository
     * receives both threading models. In the parameter lists the scope comes tenth and the
     * dispatcher eleventh, the reverse of the field order here.
     */
    private final Provider<CoroutineDispatcher> mainDispatcherProvider;
    private final Provider<CoroutineScope> externalScopeProvider;

    /**
     * Fields are assigned by name, so their declaration order is irrelevant; only this parameter
     * order counts, and create, get() and newInstance must keep matching it. Nothing is
     * null-checked, so a null Provider fails later, inside get().
     */
    public AuthFlowRepository_Factory(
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
            Provider<NoSiteWarningAnalytics> noSiteWarningAnalytics) {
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
     * Arguments are evaluated left to right, so authAnalytics is resolved first and
     * noSiteWarningAnalytics last. An exception from one Provider leaves the later ones unresolved
     * and builds no repository.
     */
    @Override
    public AuthFlowRepository get() {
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
     * Same parameters and order as the constructor; the returned factory has resolved nothing yet.
     */
    public static AuthFlowRepository_Factory create(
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
        return new AuthFlowRepository_Factory(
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
     * Builds the repository directly from resolved values. get() routes through this method, so
     * construction from Providers and from plain values cannot diverge.
     */
    public static AuthFlowRepository newInstance(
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
        return new AuthFlowRepository(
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
