/*
 * Hosts the joinable-sites flow in one fragment container, swapping between the site list and a
 * joining-progress screen. The presenter is built from the launch Intent's extras. Fragment clicks
 * and consent-dialog answers are passed to the presenter, which calls back into the view methods
 * here. Each terminal view method finishes the activity with a JoinableSitesResult code, plus an
 * extra for site creation and success. Email reverification asks for consent in a dialog first,
 * then starts the token module, whose result returns under OAUTH_REVERIFY_REQUEST_ID.
 */
package com.atlassian.mobilekit.module.authentication.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.Fragment
import com.atlassian.mobilekit.idcore.Launcher
import com.atlassian.mobilekit.module.authentication.JoinableSiteParcelable
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.activity.base.AbsAuthActivity
import com.atlassian.mobilekit.module.authentication.config.model.DomainEntry
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.fragment.JoinableSiteParentView
import com.atlassian.mobilekit.module.authentication.fragment.JoinableSitesFragment
import com.atlassian.mobilekit.module.authentication.fragment.SiteJoiningProgressFragment
import com.atlassian.mobilekit.module.authentication.fragment.UserConsentFragment
import com.atlassian.mobilekit.module.authentication.joinablesites.JoinableSiteSelection
import com.atlassian.mobilekit.module.authentication.presenter.JoinableSitesMVPView
import com.atlassian.mobilekit.module.authentication.presenter.JoinableSitesPresenter
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSite
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenModuleApi
import java.util.ArrayList

internal class JoinableSitesActivity :
    AbsAuthActivity<JoinableSitesMVPView, JoinableSitesPresenter>(), JoinableSitesMVPView, JoinableSiteParentView,
    UserConsentFragment.UserConsentFragmentParent {

    /**
     * All three extras are required, and a missing one throws IllegalArgumentException. Launch
     * through createNewIntent so the keys match. savedInstanceState goes to the presenter so it
     * can restore its state.
     */
    override fun createPresenter(savedInstanceState: Bundle?): JoinableSitesPresenter {
        return JoinableSitesPresenter(
            savedInstanceState,
            intent.getStringExtra("KEY_LOCAL_ACCOUNT_ID") ?: throw IllegalArgumentException(),
            intent.getParcelableExtra(AUTH_ACCOUNT_PROFILE) ?: throw IllegalArgumentException(),
            intent.getParcelableExtra(SELECTED_DOMAIN) ?: throw IllegalArgumentException()
        )
    }

    override fun getMvpView(): JoinableSitesMVPView = this

    /**
     * For the reverify request, the presenter gets reverifyCanceled(false) without the result code
     * or data being examined here. Other request codes reach only the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when(requestCode) {
            OAUTH_REVERIFY_REQUEST_ID -> presenter.reverifyCanceled(false)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Only the two join-related types get dedicated alert text; every other type uses the base
     * activity's handling.
     */
    override fun showError(productName: String, errorType: ValidationError.Type) {
        when(errorType) {
            ValidationError.Type.JOIN_SITE_TRACKING_FAILED -> showErrorAlert(R.string.auth_site_joining_tracking_failed_error_heading, R.string.auth_site_joining_tracking_failed_error_body)
            ValidationError.Type.JOIN_SITE_FAILED -> showErrorAlert(R.string.auth_site_join_failed_error_heading, R.string.auth_site_join_failed_error_body)
            else -> super.showError(productName, errorType)
        }
    }

    override fun onJoinSiteButtonClicked(siteSelected: JoinableSiteSelection) {
        presenter.joinSiteButtonClicked(siteSelected)
    }

    override fun trackSiteSelected() {
        presenter.trackSiteSelected()
    }

    /**
     * Nothing happens when the list fragment is not currently attached, for example after the
     * progress fragment has replaced it.
     */
    override fun updateJoinableSites(joinableSites: List<JoinableSiteParcelable>) {
        val fragment = findJoinableSitesFragment()
        fragment?.updateJoinableSitesData(joinableSites)
    }

    override fun showJoinableSitesScreen(joinableSites: ArrayList<JoinableSiteParcelable>) {
        // Returning early keeps an already attached list fragment, together with its state,
        // instead of replacing it with a fresh instance.
        if(supportFragmentManager.findFragmentByTag("JoinableSitesFragment") != null) {
            return //We already have a fragment being displayed, so just leave it
        }
        // If the extra is missing, the default of true allows site creation.
        val canCreateNewSite = intent.getBooleanExtra(CAN_CREATE_NEW_SITE, true)
        val fragment: Fragment = JoinableSitesFragment.getNewInstance(joinableSites, canCreateNewSite)
        // This commit is scheduled rather than run immediately. Allowing state loss lets the swap
        // go ahead even after the activity has saved its state.
        supportFragmentManager.beginTransaction().
        replace(R.id.fragment_container, fragment, "JoinableSitesFragment").commitAllowingStateLoss()
    }

    private fun findJoinableSitesFragment() : JoinableSitesFragment?{
        // The as? cast yields null both when no fragment has the tag and when the tagged fragment
        // is another type.
        return supportFragmentManager.findFragmentByTag("JoinableSitesFragment") as? JoinableSitesFragment
    }

    override fun showSiteJoininingProgressUI() {
        // Same guard as the list screen, so repeated calls don't restart the progress fragment.
        if(supportFragmentManager.findFragmentByTag("SiteJoiningProgressFragment") != null) {
            return //We already have a fragment being displayed, so just leave it
        }
        val fragment: Fragment = SiteJoiningProgressFragment.getNewInstance()
        supportFragmentManager.beginTransaction().
        replace(R.id.fragment_container, fragment, "SiteJoiningProgressFragment").commitNowAllowingStateLoss()
    }

    override fun showReverifyConsent() {
        showConsentAlert(CONSENT_ID_REVERIFY_EMAIL, getString(R.string.auth_reverify_email_title), getString(R.string.auth_reverify_email_message))
    }

    /**
     * When data is null, the result carries no Intent. finish() then returns control to the
     * caller's onActivityResult.
     */
    private fun finishSiteJoiningProcess(@Suppress("SameParameterValue") resultCode: Int, data: Intent? = null) {
        if(data != null) {
            setResult(resultCode, data)
        } else {
            setResult(resultCode)
        }
        finish()
    }

    override fun transitionToSiteCreationScreen() {
        presenter.transitionToSiteCreationScreen()
    }

    /**
     * With a null list the result carries an empty EXTRA_JOINABLE_SITES.
     */
    override fun launchSiteCreationScreen(joinableSites: ArrayList<JoinableSiteParcelable>?) {
        // Both branches attach the list extra, so the caller's getJoinableSites never throws for
        // CREATE_SITE_BUTTON_CLICKED.
        if(joinableSites != null) {
            val intent = Intent()
            intent.putExtra(JoinableSitesResult.EXTRA_JOINABLE_SITES, joinableSites)
            finishSiteJoiningProcess(JoinableSitesResult.CREATE_SITE_BUTTON_CLICKED, intent)
        } else {
            finishSiteJoiningProcess(JoinableSitesResult.CREATE_SITE_BUTTON_CLICKED, Intent().putExtra(JoinableSitesResult.EXTRA_JOINABLE_SITES, ArrayList<JoinableSiteParcelable>()))
        }
    }

    override fun onJoinableSitesCanceled() {
        // Back from the list goes to the presenter, which picks the outcome instead of this
        // activity finishing directly.
        presenter.onBackPressed()
    }

    override fun completeSiteJoining(autSite: AuthSite) {
        val intent = Intent()
        // The caller reads this back through getAuthSite under the same key.
        intent.putExtra(JoinableSitesResult.EXTRAS_AUTH_SITE, autSite)
        finishSiteJoiningProcess(JoinableSitesResult.SITE_JOINING_SUCCESSFUL, intent)
    }

    override fun cancelJoinableSites() {
        // This result and the failure and abandon results below carry only a code and no extras.
        finishSiteJoiningProcess(JoinableSitesResult.JOINABLE_SITES_CANCELED, null)
    }

    override fun siteJoiningFailed() {
        finishSiteJoiningProcess(JoinableSitesResult.SITE_JOINING_FAILED, null)
    }

    override fun siteJoiningTrackingAbandoned() {
        finishSiteJoiningProcess(JoinableSitesResult.SITE_JOINING_TRACKING_ABANDONED, null)
    }

    override fun siteJoiningCanceled() {
        finishSiteJoiningProcess(JoinableSitesResult.SITE_JOINING_CANCELED, null)
    }

    override fun joinableSitesFailed() {
        finishSiteJoiningProcess(JoinableSitesResult.JOINABLE_SITES_FAILED, null)
    }

    override fun siteJoiningFailedWithPersistenceFailed() {
        finishSiteJoiningProcess(JoinableSitesResult.SITE_JOINING_FAILED_WITH_PERSISTENCE_FAILED, null)
    }

    override fun showReverifyUI(authTokenModuleApi: AuthTokenModuleApi, aaId: String, authEnvironment: AuthEnvironment) {
        // Passing OAUTH_REVERIFY_REQUEST_ID makes the reverification result arrive in
        // onActivityResult above.
        authTokenModuleApi.startEmailReverification(Launcher.from(this), aaId, authEnvironment, OAUTH_REVERIFY_REQUEST_ID)
    }

    override fun onConsentPositiveButtonClicked(id: String) {
        // Dialogs with other IDs are ignored. Only the reverify consent moves the flow forward.
        if(id == CONSENT_ID_REVERIFY_EMAIL) {
            presenter.userConsentReceivedForReverify()
        }
    }

    override fun onConsentNegativeButtonClicked(id: String) {
        if(id == CONSENT_ID_REVERIFY_EMAIL) {
            // A negative answer calls reverifyCanceled with its default argument, unlike the
            // explicit false passed from onActivityResult.
            presenter.reverifyCanceled()
        }
    }

    override fun onConsentUserDismissedDialog(id: String) {
        // Dismissing the dialog counts the same as pressing the negative button.
        if(id == CONSENT_ID_REVERIFY_EMAIL) {
            presenter.reverifyCanceled()
        }
    }

    companion object {
        /**
         * Keys shared by createNewIntent, createTestIntent and createPresenter. The local account
         * id key is written as a literal in each of these places and must stay identical.
         */
        const val AUTH_ACCOUNT_PROFILE = "AuthAccountProfile"
        const val SELECTED_DOMAIN = "SelectedDomain"
        const val CAN_CREATE_NEW_SITE = "canCreateNewSite"

        const val CONSENT_ID_REVERIFY_EMAIL = "CONSENT_ID_REVERIFY_EMAIL"
        const val OAUTH_REVERIFY_REQUEST_ID = 9002

        /**
         * canCreateNewSite is stored as an extra and read later when the list fragment is built.
         */
        fun createNewIntent(context: Context, accountLocalId: String, authAccountProfile: AuthAccountProfile, domain: DomainEntry, canCreateNewSite: Boolean): Intent {
            val intent = Intent(context, JoinableSitesActivity::class.java)
            intent.putExtra("KEY_LOCAL_ACCOUNT_ID", accountLocalId)
            intent.putExtra(AUTH_ACCOUNT_PROFILE, authAccountProfile)
            intent.putExtra(SELECTED_DOMAIN, domain)
            intent.putExtra(CAN_CREATE_NEW_SITE, canCreateNewSite)
            return intent
        }

        @VisibleForTesting
        internal fun createTestIntent(accountLocalId: String, authAccountProfile: AuthAccountProfile, domain: DomainEntry): Intent {
            val intent = Intent()
            intent.putExtra("KEY_LOCAL_ACCOUNT_ID", accountLocalId)
            intent.putExtra(AUTH_ACCOUNT_PROFILE, authAccountProfile)
            intent.putExtra(SELECTED_DOMAIN, domain)
            intent.putExtra(CAN_CREATE_NEW_SITE, true)
            return intent
        }

        /**
         * Codes 5001 to 5008 differ from Activity.RESULT_CANCELED and from the site-creation codes
         * 1001 to 1004, so handleJoinableSitesResult can match each of them without ambiguity.
         */
        interface JoinableSitesResult {
            companion object {
                const val CREATE_SITE_BUTTON_CLICKED = 5001
                const val JOINABLE_SITES_CANCELED = 5002
                const val JOINABLE_SITES_FAILED = 5003
                const val SITE_JOINING_SUCCESSFUL = 5004
                const val SITE_JOINING_CANCELED = 5005
                const val SITE_JOINING_FAILED = 5006
                const val SITE_JOINING_FAILED_WITH_PERSISTENCE_FAILED = 5007
                const val SITE_JOINING_TRACKING_ABANDONED = 5008

                /**
                 * The sender in launchSiteCreationScreen and the reader below both use this
                 * constant, so the key's value is never repeated elsewhere.
                 */
                const val EXTRA_JOINABLE_SITES = "EXTRA_JOINABLE_SITE"
                fun getJoinableSites(intent: Intent) : ArrayList<JoinableSiteParcelable> {
                    // Throws IllegalArgumentException when the list extra is missing, rather than
                    // returning an empty list.
                    return intent.getParcelableArrayListExtra(EXTRA_JOINABLE_SITES) ?: throw IllegalArgumentException()
                }

                const val EXTRAS_AUTH_SITE = "EXTRAS_AUTH_SITE"
                fun getAuthSite(intent: Intent) : AuthSite {
                    // Throws IllegalArgumentException when no AuthSite is stored under
                    // EXTRAS_AUTH_SITE.
                    return intent.getParcelableExtra(EXTRAS_AUTH_SITE) ?: throw java.lang.IllegalArgumentException()
                }
            }
        }
    }
}
