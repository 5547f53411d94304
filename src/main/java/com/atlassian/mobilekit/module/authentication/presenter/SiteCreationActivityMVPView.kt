/*
 * Declares the calls a site-creation screen must support. They run from showing the form and the
 * site-name validation states, through tracking creation progress, to reporting completion,
 * failure, cancellation or abandonment.
 */
package com.atlassian.mobilekit.module.authentication.presenter

import com.atlassian.mobilekit.module.authentication.activity.SiteNameValidationError
import com.atlassian.mobilekit.module.authentication.presenter.base.AuthMvpView
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSite

interface SiteCreationActivityMVPView : AuthMvpView {
    fun showSiteCreationScreen(provisioningDomain: String, productName: String, softwareName: String)
    fun showSiteValidationIdleState()
    fun showSiteValidationInProgressState()
    fun showSiteNameValidationError(validationError: SiteNameValidationError)
    fun showSiteNameAvailableState(siteName: String)
    /**
     * The screen receives the progress URL to follow while creation runs.
     */
    fun showSiteCreationTrackingUI(progressUrl: String)
    fun siteCreationFailed()
    fun siteCreationProcessCanceled()
    fun siteCreationTrackingAbandoned()
    fun completeSiteCreation(authSite: AuthSite)
}
