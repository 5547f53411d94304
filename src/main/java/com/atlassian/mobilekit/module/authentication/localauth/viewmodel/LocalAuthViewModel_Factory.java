/*
 * Builds a LocalAuthViewModel in two phases: the constructor takes only the Application, and the
 * repo, current status and analytics are then set through the static setters of
 * LocalAuthViewModel_MembersInjector. Each get call therefore resolves all four providers once and
 * returns an object whose fields are filled before get returns it.
 */
package com.atlassian.mobilekit.module.authentication.localauth.viewmodel;

import android.app.Application;

import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthCurrentStatus;
import com.atlassian.mobilekit.module.authentication.localauth.analytics.LocalAuthAnalytics;
import com.atlassian.mobilekit.module.authentication.localauth.repository.LocalAuthRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalAuthViewModel_Factory implements Factory<LocalAuthViewModel> {
    private final Provider<Application> applicationProvider;
    private final Provider<LocalAuthAnalytics> analyticsProvider;
    private final Provider<LocalAuthCurrentStatus> currentStatusProvider;
    private final Provider<LocalAuthRepo> repoProvider;

    /**
     * Arguments come in the order application, repo, current status, analytics; the fields are
     * declared in another order, which has no effect.
     */
    public LocalAuthViewModel_Factory(Provider<Application> provider, Provider<LocalAuthRepo> provider2, Provider<LocalAuthCurrentStatus> provider3, Provider<LocalAuthAnalytics> provider4) {
        this.applicationProvider = provider;
        this.repoProvider = provider2;
        this.currentStatusProvider = provider3;
        this.analyticsProvider = provider4;
    }

    @Override // javax.inject.Provider
    public LocalAuthViewModel get() {
        LocalAuthViewModel newInstance = newInstance(this.applicationProvider.get());
        // Field injection runs only after construction, so the LocalAuthViewModel constructor
        // cannot rely on repo, currentStatus or analytics being set.
        LocalAuthViewModel_MembersInjector.injectRepo(newInstance, this.repoProvider.get());
        LocalAuthViewModel_MembersInjector.injectCurrentStatus(newInstance, this.currentStatusProvider.get());
        LocalAuthViewModel_MembersInjector.injectAnalytics(newInstance, this.analyticsProvider.get());
        return newInstance;
    }

    public static LocalAuthViewModel_Factory create(Provider<Application> provider, Provider<LocalAuthRepo> provider2, Provider<LocalAuthCurrentStatus> provider3, Provider<LocalAuthAnalytics> provider4) {
        return new LocalAuthViewModel_Factory(provider, provider2, provider3, provider4);
    }

    public static LocalAuthViewModel newInstance(Application application) {
        return new LocalAuthViewModel(application);
    }
}
