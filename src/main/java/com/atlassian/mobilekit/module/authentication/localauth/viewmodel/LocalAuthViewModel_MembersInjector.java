/*
 * Writes three dependencies into an existing LocalAuthViewModel: a LocalAuthRepo, a
 * LocalAuthCurrentStatus and a LocalAuthAnalytics. injectMembers resolves each of the three stored
 * providers and routes the values through static per-field setters, in the order repo, current
 * status, analytics. LocalAuthViewModel_Factory calls the same setters right after it constructs a
 * view model, so both paths share one set of field writes.
 */
package com.atlassian.mobilekit.module.authentication.localauth.viewmodel;

import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthCurrentStatus;
import com.atlassian.mobilekit.module.authentication.localauth.analytics.LocalAuthAnalytics;
import com.atlassian.mobilekit.module.authentication.localauth.repository.LocalAuthRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocalAuthViewModel_MembersInjector implements MembersInjector<LocalAuthViewModel> {
    private final Provider<LocalAuthAnalytics> analyticsProvider;
    private final Provider<LocalAuthCurrentStatus> currentStatusProvider;
    private final Provider<LocalAuthRepo> repoProvider;

    public LocalAuthViewModel_MembersInjector(Provider<LocalAuthRepo> provider, Provider<LocalAuthCurrentStatus> provider2, Provider<LocalAuthAnalytics> provider3) {
        this.repoProvider = provider;
        this.currentStatusProvider = provider2;
        this.analyticsProvider = provider3;
    }

    public static MembersInjector<LocalAuthViewModel> create(Provider<LocalAuthRepo> provider, Provider<LocalAuthCurrentStatus> provider2, Provider<LocalAuthAnalytics> provider3) {
        return new LocalAuthViewModel_MembersInjector(provider, provider2, provider3);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(LocalAuthViewModel localAuthViewModel) {
        // Providers are resolved one at a time between writes, so if a later provider throws,
        // earlier fields are already set and the view model is left partly injected.
        injectRepo(localAuthViewModel, this.repoProvider.get());
        injectCurrentStatus(localAuthViewModel, this.currentStatusProvider.get());
        injectAnalytics(localAuthViewModel, this.analyticsProvider.get());
    }

    /**
     * Plain assignment with no null check.
     */
    public static void injectRepo(LocalAuthViewModel localAuthViewModel, LocalAuthRepo localAuthRepo) {
        localAuthViewModel.repo = localAuthRepo;
    }

    public static void injectCurrentStatus(LocalAuthViewModel localAuthViewModel, LocalAuthCurrentStatus localAuthCurrentStatus) {
        localAuthViewModel.currentStatus = localAuthCurrentStatus;
    }

    public static void injectAnalytics(LocalAuthViewModel localAuthViewModel, LocalAuthAnalytics localAuthAnalytics) {
        localAuthViewModel.analytics = localAuthAnalytics;
    }
}
