/*
 * Declares the view callbacks for joining sites, on top of AuthMvpView. They cover showing and
 * updating the joinable site list, opening site creation, showing progress, completing with the
 * joined AuthSite, cancellation and abandonment, several failure cases including a persistence
 * failure, and reverification UI or consent.
 */
package com.atlassian.mobilekit.module.authentication.presenter

import com.atlassian.mobilekit.module.authentication.JoinableSiteParcelable
import com.atlassian.mobilekit.module.authentication.presenter.base.AuthMvpView
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSite
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenModuleApi

interface JoinableSitesMVPView : AuthMvpView {

    fun showJoinableSitesScreen(joinableSites: ArrayList<JoinableSiteParcelable>)

    fun launchSiteCreationScreen(joinableSites: ArrayList<JoinableSiteParcelable>)

    fun cancelJoinableSites()

    fun completeSiteJoining(autSite: AuthSite)

    fun siteJoiningCanceled()

    fun siteJoiningFailed()

    fun siteJoiningFailedWithPersistenceFailed()

    fun joinableSitesFailed()

    fun showSiteJoininingProgressUI()

    fun updateJoinableSites(joinableSites: List<JoinableSiteParcelable>)

    fun siteJoiningTrackingAbandoned()

    fun showReverifyUI(authTokenModuleApi: AuthTokenModuleApi, aaId: String, authEnvironment: AuthEnvironment)

    fun showReverifyConsent()
}
