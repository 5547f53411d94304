/*
 * Declares the contract for watching site creation. getSiteCreationStatus streams
 * SiteCreationStatus updates for an account's site, dismissNotificationIfAnyForSite clears any
 * notification tied to that site, and getTrackerCompletedNotifier exposes a Completable. The
 * companion factory builds a SiteTrackerImpl, wiring in auth state, sign-up, IO scheduling,
 * network checks, settings, job scheduling and notifications.
 */
package com.atlassian.mobilekit.module.authentication.sitetracking

import android.content.Context
import com.atlassian.mobilekit.base.contract.AtlassianNotificationService
import com.atlassian.mobilekit.module.authentication.AuthInternal
import com.atlassian.mobilekit.module.authentication.managers.NetworkManager
import com.atlassian.mobilekit.module.authentication.provider.SignUpUseCase
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSite
import com.atlassian.mobilekit.module.authentication.settings.AuthInternalSettings
import com.atlassian.mobilekit.scheduler.MobileKitScheduler
import rx.Completable
import rx.Observable
import rx.Scheduler

interface SiteTracker {

    fun getSiteCreationStatus(accountRemoteId: String, site: AuthSite): Observable<SiteCreationStatus>

    fun dismissNotificationIfAnyForSite(site: AuthSite)

    fun getTrackerCompletedNotifier(): Completable

    companion object {
        /**
         * authInternal is an Observable, so the implementation receives auth state as a stream
         * rather than as a single snapshot.
         */
        fun getNewInstance(
            authInternal: Observable<AuthInternal>,
            signUpUseCase: SignUpUseCase,
            ioScheduler: Scheduler,
            networkManager: NetworkManager,
            authInternalSettings: AuthInternalSettings,
            jobScheduler: MobileKitScheduler,
            atlassianNotificationService: AtlassianNotificationService,
            context: Context
        ): SiteTracker {
            return SiteTrackerImpl(
                authInternal = authInternal,
                signUpUseCase = signUpUseCase,
                ioScheduler = ioScheduler,
                networkManager = networkManager,
                authInternalSettings = authInternalSettings,
                jobScheduler = jobScheduler,
                atlassianNotificationService = atlassianNotificationService,
                context = context
            )
        }
    }
}
