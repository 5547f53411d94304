/*
 * Builds SubscribeToSitesImpl objects for Dagger from three providers: signed-in accounts, site
 * badge counts and excluded sites. get() reads each provider once, left to right, and passes the
 * values to newInstance, the only place here that calls the constructor. The static create does
 * the same setup as the constructor.
 */
package com.atlassian.mobilekit.module.authentication.siteswitcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscribeToSitesImpl_Factory implements Factory<SubscribeToSitesImpl> {
    /**
     * These final fields are set once in the constructor, so the factory holds no state that
     * changes between get() calls.
     */
    private final Provider<GetSignedInAccounts> getSignedInAccountsProvider;
    private final Provider<GetSiteBadgeCounts> getSiteBadgeCountsProvider;
    private final Provider<GetExcludedSites> getExcludedSitesProvider;

    public SubscribeToSitesImpl_Factory(Provider<GetSignedInAccounts> getSignedInAccountsProvider,
            Provider<GetSiteBadgeCounts> getSiteBadgeCountsProvider,
            Provider<GetExcludedSites> getExcludedSitesProvider) {
        this.getSignedInAccountsProvider = getSignedInAccountsProvider;
        this.getSiteBadgeCountsProvider = getSiteBadgeCountsProvider;
        this.getExcludedSitesProvider = getExcludedSitesProvider;
    }

    @Override
    public SubscribeToSitesImpl get() {
        // Nothing is cached: two get() calls make two SubscribeToSitesImpl objects, each built
        // from whatever the providers return at that time.
        return newInstance(
                getSignedInAccountsProvider.get(),
                getSiteBadgeCountsProvider.get(),
                getExcludedSitesProvider.get()
        );
    }

    public static SubscribeToSitesImpl_Factory create(Provider<GetSignedInAccounts> getSignedInAccountsProvider,
            Provider<GetSiteBadgeCounts> getSiteBadgeCountsProvider,
            Provider<GetExcludedSites> getExcludedSitesProvider) {
        return new SubscribeToSitesImpl_Factory(getSignedInAccountsProvider, getSiteBadgeCountsProvider,
                getExcludedSitesProvider);
    }

    public static SubscribeToSitesImpl newInstance(GetSignedInAccounts getSignedInAccounts,
            GetSiteBadgeCounts getSiteBadgeCounts, GetExcludedSites getExcludedSites) {
        return new SubscribeToSitesImpl(getSignedInAccounts, getSiteBadgeCounts, getExcludedSites);
    }
}
