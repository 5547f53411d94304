/*
 * Declares the contract for following a site join: a Completable for completion, a per-site status
 * stream, and notification cleanup. The companion factory passes its dependencies, in the same
 * order, to JoinableSiteTrackerImpl and returns it typed as this interface.
 */
package com.atlassian.mobilekit.module.authentication.joinablesites

import android.content.Context
import com.atlassian.mobilekit.base.contract.AtlassianNotificationService
import com.atlassian.mobilekit.module.authentication.AuthInternalApi
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig
import com.atlassian.mobilekit.module.authentication.provider.LoginUseCase
import com.atlassian.mobilekit.module.authentication.redux.model.AuthWorkspace
import com.atlassian.mobilekit.module.authentication.settings.AuthInternalSettings
import com.atlassian.mobilekit.scheduler.MobileKitScheduler
import kotlin.Pair
import rx.Completable
import rx.Observable
import rx.Scheduler

interface JoinableSiteTracker {

    fun getJoinableSiteCompletedNotifier(): Completable

    /**
     * Retrieves the joining status of the site being joined.
     */
    fun getSiteJoiningStatus(remoteId: String, workspace: AuthWorkspace): Pair<Boolean, Observable<SiteJoiningStatus>>

    fun dismissNotificationIfAnyForSite(site: AuthWorkspace)

    companion object {

        // Silences the long parameter list check, because the factory takes eight dependencies.
        @Suppress("LongParameterList")
        fun getNewInstance(
            authInternal: Observable<AuthInternalApi>,
            loginUseCase: LoginUseCase,
            ioScheduler: Scheduler,
            authInternalSettings: AuthInternalSettings,
            jobScheduler: MobileKitScheduler,
            atlassianNotificationService: AtlassianNotificationService,
            context: Context,
            authConfig: AuthConfig
        ): JoinableSiteTracker {
            // Callers see only the interface type, so the implementation can change without
            // changing callers.
            return JoinableSiteTrackerImpl(
                authInternal,
                loginUseCase,
                ioScheduler,
                authInternalSettings,
                jobScheduler,
                atlassianNotificationService,
                context,
                authConfig
            )
        }
    }
}
