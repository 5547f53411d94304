/*
 * Builds ProcessPasswordResetFlowRepository objects for a javax.inject/Dagger object graph from
 * twelve providers: analytics, the internal auth API, config, a network manager, a site and
 * profile loader, two RxJava schedulers, a feature flag, a sticky auth environment, and a
 * coroutine scope and dispatcher. The factory is made either by its constructor or by create, and
 * both only store the providers. Each get call then resolves every provider and passes the values
 * to newInstance, which calls the repository constructor. Callers that already hold resolved
 * dependencies can call newInstance directly and skip the providers. The only state is the final
 * provider references, so one factory serves any number of get calls.
 */
package com.atlassian.mobilekit.module.authentication.repository.passwordreset;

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

public final class ProcessPasswordResetFlowRepository_Factory implements Factory<ProcessPasswordResetFlowRepository> {
    /**
     * The fields are not declared in constructor order. The order that matters is the parameter
     * order shared by the constructor, create, get and newInstance, because values are passed by
     * position.
     */
    private final Provider<AuthAnalytics> authAnalyticsProvider;
    private final Provider<AuthConfig> authConfigProvider;
    private final Provider<AuthInternalApi> authInternalProvider;
    private final Provider<CoroutineScope> externalScopeProvider;
    /**
     * ioSchedulerProvider and mainSchedulerProvider have the same type, Provider<Scheduler>, so
     * the compiler would not catch the two being swapped. Only their positions in the argument
     * lists tell them apart.
     */
    private final Provider<Scheduler> ioSchedulerProvider;
    private final Provider<Scheduler> mainSchedulerProvider;
    private final Provider<CoroutineDispatcher> mainDispatcherProvider;
    private final Provider<NetworkManager> networkManagerProvider;
    private final Provider<NoSiteWarningAnalytics> noSitesWarningAnalyticsProvider;
    private final Provider<SitesAndProfileLoader> sitesAndProfileLoaderProvider;
    private final Provider<SocialOptionsFeatureFlag> socialOptionsFeatureFlagProvider;
    private final Provider<StickyAuthEnvironment> stickyAuthEnvironmentProvider;

    /**
     * Stores the providers without calling them or checking them for null, so a null provider
     * fails with a NullPointerException only when get runs.
     */
    public ProcessPasswordResetFlowRepository_Factory(Provider<AuthAnalytics> authAnalyticsProvider, Provider<AuthInternalApi> authInternalProvider, Provider<AuthConfig> authConfigProvider, Provider<NetworkManager> networkManagerProvider, Provider<SitesAndProfileLoader> sitesAndProfileLoaderProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider, Provider<SocialOptionsFeatureFlag> socialOptionsFeatureFlagProvider, Provider<StickyAuthEnvironment> stickyAuthEnvironmentProvider, Provider<CoroutineScope> externalScopeProvider, Provider<CoroutineDispatcher> mainDispatcherProvider, Provider<NoSiteWarningAnalytics> noSitesWarningAnalyticsProvider) {
        this.authAnalyticsProvider = authAnalyticsProvider;
        this.authInternalProvider = authInternalProvider;
        this.authConfigProvider = authConfigProvider;
        this.networkManagerProvider = networkManagerProvider;
        this.sitesAndProfileLoaderProvider = sitesAndProfileLoaderProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.mainSchedulerProvider = mainSchedulerProvider;
        this.socialOptionsFeatureFlagProvider = socialOptionsFeatureFlagProvider;
        this.stickyAuthEnvironmentProvider = stickyAuthEnvironmentProvider;
        this.externalScopeProvider = externalScopeProvider;
        this.mainDispatcherProvider = mainDispatcherProvider;
        this.noSitesWarningAnalyticsProvider = noSitesWarningAnalyticsProvider;
    }

    @Override // javax.inject.Provider
    public ProcessPasswordResetFlowRepository get() {
        // Java evaluates arguments left to right, so the providers are asked in constructor order.
        // If one throws, the later ones are never called and no repository is built. Every call
        // returns a new repository; whether its dependencies are shared between calls depends on
        // how each provider is scoped.
        return newInstance(this.authAnalyticsProvider.get(), this.authInternalProvider.get(), this.authConfigProvider.get(), this.networkManagerProvider.get(), this.sitesAndProfileLoaderProvider.get(), this.ioSchedulerProvider.get(), this.mainSchedulerProvider.get(), this.socialOptionsFeatureFlagProvider.get(), this.stickyAuthEnvironmentProvider.get(), this.externalScopeProvider.get(), this.mainDispatcherProvider.get(), this.noSitesWarningAnalyticsProvider.get());
    }

    /**
     * Static equivalent of the constructor, taking the providers in the same order and returning a
     * factory that has not yet resolved anything.
     */
    public static ProcessPasswordResetFlowRepository_Factory create(Provider<AuthAnalytics> authAnalyticsProvider, Provider<AuthInternalApi> authInternalProvider, Provider<AuthConfig> authConfigProvider, Provider<NetworkManager> networkManagerProvider, Provider<SitesAndProfileLoader> sitesAndProfileLoaderProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider, Provider<SocialOptionsFeatureFlag> socialOptionsFeatureFlagProvider, Provider<StickyAuthEnvironment> stickyAuthEnvironmentProvider, Provider<CoroutineScope> externalScopeProvider, Provider<CoroutineDispatcher> mainDispatcherProvider, Provider<NoSiteWarningAnalytics> noSitesWarningAnalyticsProvider) {
        return new ProcessPasswordResetFlowRepository_Factory(authAnalyticsProvider, authInternalProvider, authConfigProvider, networkManagerProvider, sitesAndProfileLoaderProvider, ioSchedulerProvider, mainSchedulerProvider, socialOptionsFeatureFlagProvider, stickyAuthEnvironmentProvider, externalScopeProvider, mainDispatcherProvider, noSitesWarningAnalyticsProvider);
    }

    /**
     * Builds the repository from already resolved values. This parameter order must match the
     * repository constructor, and get relies on the same order by position.
     */
    public static ProcessPasswordResetFlowRepository newInstance(AuthAnalytics authAnalytics, AuthInternalApi authInternal, AuthConfig config, NetworkManager networkManager, SitesAndProfileLoader sitesAndProfileLoader, Scheduler ioScheduler, Scheduler mainScheduler, SocialOptionsFeatureFlag socialOptionsFeatureFlag, StickyAuthEnvironment stickyAuthEnvironment, CoroutineScope externalScope, CoroutineDispatcher mainDispatcher, NoSiteWarningAnalytics noSitesWarningAnalytics) {
        return new ProcessPasswordResetFlowRepository(authAnalytics, authInternal, config, networkManager, sitesAndProfileLoader, ioScheduler, mainScheduler, socialOptionsFeatureFlag, stickyAuthEnvironment, externalScope, mainDispatcher, noSitesWarningAnalytics);
    }
}
