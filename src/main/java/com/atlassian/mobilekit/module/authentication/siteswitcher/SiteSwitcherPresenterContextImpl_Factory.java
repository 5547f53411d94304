/*
 * Builds SiteSwitcherPresenterContextImpl objects for Dagger's Factory interface. The constructor,
 * or the static create, stores five providers. Each get() call asks every provider for a value and
 * hands the five values, in a fixed order, to newInstance, which calls the class constructor.
 * Nothing is cached here, so each get() returns a new context object built from whatever each
 * provider returns at that moment.
 */
package com.atlassian.mobilekit.module.authentication.siteswitcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SiteSwitcherPresenterContextImpl_Factory implements Factory<SiteSwitcherPresenterContextImpl> {
    /**
     * The providers are kept rather than their values, so each dependency is resolved on every
     * get() call and not when the factory is built.
     */
    private final Provider<SubscribeToSites> subscribeToSitesProvider;
    private final Provider<GetRecentlySelectedSites> getRecentlySelectedSitesProvider;
    private final Provider<AddRecentSelectedSite> addRecentlySelectedSitesProvider;
    private final Provider<GetSiteSelection> getSiteSelectionProvider;
    private final Provider<RefreshSites> refreshSitesProvider;

    public SiteSwitcherPresenterContextImpl_Factory(Provider<SubscribeToSites> subscribeToSitesProvider,
            Provider<GetRecentlySelectedSites> getRecentlySelectedSitesProvider,
            Provider<AddRecentSelectedSite> addRecentlySelectedSitesProvider,
            Provider<GetSiteSelection> getSiteSelectionProvider, Provider<RefreshSites> refreshSitesProvider) {
        this.subscribeToSitesProvider = subscribeToSitesProvider;
        this.getRecentlySelectedSitesProvider = getRecentlySelectedSitesProvider;
        this.addRecentlySelectedSitesProvider = addRecentlySelectedSitesProvider;
        this.getSiteSelectionProvider = getSiteSelectionProvider;
        this.refreshSitesProvider = refreshSitesProvider;
    }

    @Override
    public SiteSwitcherPresenterContextImpl get() {
        // Java evaluates arguments left to right, so the providers are called in this order:
        // subscribe, recent sites, add-recent, selection, refresh. A provider that throws stops
        // the build before the constructor runs.
        return newInstance(
                subscribeToSitesProvider.get(),
                getRecentlySelectedSitesProvider.get(),
                addRecentlySelectedSitesProvider.get(),
                getSiteSelectionProvider.get(),
                refreshSitesProvider.get()
        );
    }

    /**
     * A static form of the constructor with no checks of its own, so a null provider only fails
     * later, inside get().
     */
    public static SiteSwitcherPresenterContextImpl_Factory create(
            Provider<SubscribeToSites> subscribeToSitesProvider,
            Provider<GetRecentlySelectedSites> getRecentlySelectedSitesProvider,
            Provider<AddRecentSelectedSite> addRecentlySelectedSitesProvider,
            Provider<GetSiteSelection> getSiteSelectionProvider, Provider<RefreshSites> refreshSitesProvider) {
        return new SiteSwitcherPresenterContextImpl_Factory(subscribeToSitesProvider, getRecentlySelectedSitesProvider,
                addRecentlySelectedSitesProvider, getSiteSelectionProvider, refreshSitesProvider);
    }

    /**
     * Lets a caller that already holds the five objects build a context without providers, and
     * get() goes through here too, so both paths share one constructor call.
     */
    public static SiteSwitcherPresenterContextImpl newInstance(SubscribeToSites subscribeToSites,
            GetRecentlySelectedSites getRecentlySelectedSites, AddRecentSelectedSite addRecentSelectedSite,
            GetSiteSelection getSiteSelection, RefreshSites refreshSites) {
        return new SiteSwitcherPresenterContextImpl(subscribeToSites, getRecentlySelectedSites, addRecentSelectedSite,
                getSiteSelection, refreshSites);
    }
}
