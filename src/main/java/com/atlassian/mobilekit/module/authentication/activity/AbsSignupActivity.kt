/*
 * Launches the site-creation and joinable-sites activities for a result, then turns the result
 * codes they return into presenter calls. Nothing here overrides onActivityResult, so a subclass
 * has to pass each result to the matching handle method itself, using the request codes it
 * supplies. The codes in handleJoinableSitesResult are the ones JoinableSitesActivity sets through
 * its JoinableSitesResult constants. A code that matches no branch is ignored.
 */
package com.atlassian.mobilekit.module.authentication.activity

import android.app.Activity
import android.content.Intent
import com.atlassian.mobilekit.module.authentication.activity.base.AbsAuthActivity
import com.atlassian.mobilekit.module.authentication.config.model.DomainEntry
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupMvpView
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupPresenter
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile

abstract class AbsSignupActivity<V: AbsSignupMvpView, P: AbsSignupPresenter<V>>: AbsAuthActivity<V, P>(), AbsSignupMvpView {
    /**
     * A subclass's onActivityResult tells the two launches apart by these request codes, so the
     * two must differ.
     */
    abstract fun getStartSiteCreationStartCode(): Int
    abstract fun getJoinableSitesStartCode(): Int

    final override fun startSiteCreation(accountLocalId: String, profile: AuthAccountProfile, selectedDomain: DomainEntry) {
        val intent = SiteCreationActivity.createNewIntent(this, accountLocalId, profile, selectedDomain)
        startActivityForResult(intent, getStartSiteCreationStartCode())
    }

    final override fun startJoinableSites(accountLocalId: String, profile: AuthAccountProfile, selectedDomain: DomainEntry) {
        // Passing true sets the canCreateNewSite extra, so the joinable-sites list may offer to
        // create a new site instead.
        val intent = JoinableSitesActivity.createNewIntent(this, accountLocalId, profile, selectedDomain, true)
        startActivityForResult(intent, getJoinableSitesStartCode())
    }

    /**
     * A code with no branch, including Activity.RESULT_CANCELED, causes no presenter call here.
     */
    protected fun handleStartSiteCreationResult(resultCode: Int, data: Intent?) {
        when(resultCode) {
            // Only this branch reads extras, and the non-null assertion throws if the activity
            // returned no Intent.
            1001 -> presenter.onSiteCreated(SiteCreationActivity.Companion.SiteCreationResult.getAuthSiteInExtras(data!!))
            1002 -> presenter.onSiteCreationCanceled()
            1003 -> presenter.onSiteCreationTrackingAbandonedAfterSiteCreationStarted()
            1004 -> presenter.onSiteCreationFailed()
        }
    }

    protected fun handleJoinableSitesResult(resultCode: Int, data: Intent?) {
        when(resultCode) {
            // The list is forwarded to launchSiteCreation; JoinableSitesActivity always attaches
            // it, as an empty list when it had none.
            JoinableSitesActivity.Companion.JoinableSitesResult.CREATE_SITE_BUTTON_CLICKED -> presenter.launchSiteCreation(JoinableSitesActivity.Companion.JoinableSitesResult.getJoinableSites(data!!))
            // A plain cancel (e.g. back navigation) is treated like an explicit cancel
            Activity.RESULT_CANCELED, JoinableSitesActivity.Companion.JoinableSitesResult.JOINABLE_SITES_CANCELED -> presenter.onJoinableSitesCanceled()
            JoinableSitesActivity.Companion.JoinableSitesResult.JOINABLE_SITES_FAILED -> presenter.onJoinableSitesFailed()
            // This success code carries the joined AuthSite. getAuthSite throws
            // IllegalArgumentException if the extra is absent.
            JoinableSitesActivity.Companion.JoinableSitesResult.SITE_JOINING_SUCCESSFUL -> presenter.onSiteJoinedSuccessfully(JoinableSitesActivity.Companion.JoinableSitesResult.getAuthSite(data!!))
            JoinableSitesActivity.Companion.JoinableSitesResult.SITE_JOINING_CANCELED -> presenter.siteJoiningCanceled()
            JoinableSitesActivity.Companion.JoinableSitesResult.SITE_JOINING_FAILED -> presenter.siteJoiningFailed()
            JoinableSitesActivity.Companion.JoinableSitesResult.SITE_JOINING_FAILED_WITH_PERSISTENCE_FAILED -> presenter.siteJoiningFailedWithPersistenceFailed()
            JoinableSitesActivity.Companion.JoinableSitesResult.SITE_JOINING_TRACKING_ABANDONED -> presenter.onSiteJoiningTrackingAbandonedAfterSiteJoined()
        }
    }
}
