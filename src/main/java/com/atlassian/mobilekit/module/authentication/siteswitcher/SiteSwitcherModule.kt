/*
 * Wires the site switcher's use cases, analytics and presenter for Dagger by binding each
 * implementation to the interface that callers inject. Requests for SiteSwitcherPresenter resolve
 * to the decorator. The decorator wraps SiteSwitcherPresenterImpl and the multibound set of
 * OnSiteSelectedDecorator, so callers get the decorated model. A single nullable delegate flow is
 * held per SiteSwitcherScope and is exposed read-only.
 */
package com.atlassian.mobilekit.module.authentication.siteswitcher

import com.atlassian.mobilekit.module.authentication.siteselection.SiteSwitcherDelegate
import dagger.Binds
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@Module
interface SiteSwitcherModule {

    @Binds
    fun bindGetRecentlySelectedSites(impl: GetRecentlySelectedSitesImpl): GetRecentlySelectedSites

    @Binds
    fun bindAddRecentSelectedSite(impl: AddRecentSelectedSiteImpl): AddRecentSelectedSite

    @Binds
    fun bindGetSiteSelection(impl: GetSiteSelectionImpl): GetSiteSelection

    @Binds
    fun bindSiteSwitcherPresenterContext(impl: SiteSwitcherPresenterContextImpl): SiteSwitcherPresenterContext

    /**
     * Binds the decorator rather than SiteSwitcherPresenterImpl, so injected presenters always run
     * the decorators.
     */
    @Binds
    fun bindSetSiteSwitcherPresenterFactory(decoratedImpl: SiteSwitcherPresenterDecorator): SiteSwitcherPresenter

    @Binds
    fun bingsGetSignedInAccounts(impl: GetSignedInAccountsImpl): GetSignedInAccounts

    @Binds
    fun provideSubscribeToSites(impl: SubscribeToSitesImpl): SubscribeToSites

    @Binds
    fun provideRefreshSites(impl: RefreshSitesImpl): RefreshSites

    @Binds
    fun bindsSiteSwitcherAnalytics(impl: SiteSwitcherAnalyticsImpl): SiteSwitcherAnalytics

    @Binds
    fun bindsGetSiteBadeCounts(impl: GetSiteBadgeCountsImpl): GetSiteBadgeCounts

    @Binds
    fun bindsGetExcludedWorkspaces(impl: GetExcludedSitesImpl): GetExcludedSites

    /**
     * The mutable flow is scoped, so this read-only view is the same instance within a scope.
     */
    @Binds
    fun bindsSiteSwitcherDelegate(impl: MutableStateFlow<SiteSwitcherDelegate?>): StateFlow<SiteSwitcherDelegate?>

    companion object {

        @Provides
        @SiteSwitcherScope
        fun providesSiteSwitcherDelegate(): MutableStateFlow<SiteSwitcherDelegate?> {
            // Holds null until something sets a delegate.
            return MutableStateFlow(null)
        }

        @Provides
        fun providesSiteSwitcherDecorator(
            presenter: SiteSwitcherPresenterImpl,
            decorators: Set<@JvmSuppressWildcards OnSiteSelectedDecorator>
        ) = SiteSwitcherPresenterDecorator(presenter, decorators)
    }
}
