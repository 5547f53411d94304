/*
 * Runs the flow for a site-is-ready email link: it parses the link, finds a local account whose
 * remote id matches the link's user id, refreshes that account's sites and profile, and reports
 * the outcome to the view, the auth layer and analytics. A SiteIsReadyEmailStateMachine is built
 * around this presenter and set up at construction. It is started with the link URL on the first
 * attach, or resumed from the saved bundle after a restore. The lookups and network work run on
 * ioThreadScheduler, and their results are delivered on mainThreadScheduler.
 */
package com.atlassian.mobilekit.module.authentication.presenter

import android.annotation.SuppressLint
import android.os.Bundle

import com.atlassian.mobilekit.module.authentication.AuthErrorType
import com.atlassian.mobilekit.module.authentication.di.DiInjector
import com.atlassian.mobilekit.module.authentication.event.AccountStatsReporter
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.presenter.SiteIsReadyEmailStateMachine.Companion.SiteIsReadyEmailStateInitParams
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsAuthPresenter
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthError
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.signup.AuthSiteReadyLink
import com.atlassian.mobilekit.module.authentication.signup.AuthSiteReadyLinkException
import com.atlassian.mobilekit.module.authentication.utils.eventPropertiesForAnalytics
import com.atlassian.mobilekit.module.core.analytics.model.AtlassianAccountId

import java.net.URL

import javax.inject.Inject

import kotlin.Pair

import rx.Single

@SuppressLint("CheckResult")
open class SiteIsReadyEmailPresenter(
    private val siteCreationEmailUrl: String,
    savedState: Bundle? = null,
) : AbsAuthPresenter<SiteIsReadyEmailMVPView>(savedState) {

    @Inject
    internal lateinit var accountStatsReporter: AccountStatsReporter

    /**
     * Property initializers run before the init block in declaration order, so the machine already
     * exists when init() below calls it.
     */
    private val stateMachine: SiteIsReadyEmailStateMachine = SiteIsReadyEmailStateMachine(this)
    override fun getStateMachine() = stateMachine

    init {
        stateMachine.init()
    }

    override fun inject() {
        DiInjector.inject(this)
    }

    override fun onAttachView(view: SiteIsReadyEmailMVPView, configChange: Boolean) {
        super.onAttachView(view, configChange)
        // A configuration change leaves the running machine as it is, so only a fresh attach or a
        // restore starts or resumes it.
        if (!configChange) {
            if (savedInstance == null) {
                stateMachine.start(
                    SiteIsReadyEmailStateInitParams.ValidateSiteIsReadyEmailInitParams(
                        siteCreationEmailUrl,
                    ),
                )
                authAnalytics.trackEvent(GASAuthEvents.siteReadyStart)
            } else {
                // After process death the account may be gone from memory, so it is restored
                // before the machine resumes and might need it.
                if (authInternal.restoreAccountIfNotAvailable(view.localAccountId)) {
                    authAnalytics.trackEvent(GASAuthEvents.siteReadyAccountRestored)
                }
                stateMachine.resume(savedInstance)
            }
        }
    }

    override fun onAccountCreationPersistenceFailed() {
        authAnalytics.trackEvent(GASAuthEvents.siteReadyErrorStorageFailure)
    }

    /**
     * Looks up the account by remote id, fetches sites and profile with its token for the selected
     * domain's environment, then writes the returned token map, account type, profile and products
     * back under the same local id. A missing account or a null token throws inside the chain, so
     * the Single fails rather than emitting.
     */
    internal open fun updateSitesAndProfileForAccount(matchedAccountRemoteId: String): Single<AuthAccount> =
        Single
            .fromCallable {
                authInternal.getAccountWithRemoteId(matchedAccountRemoteId)!!
            }
            .flatMap { matchedAccount: AuthAccount ->
                authInternal.getSitesAndProfileForAccountBeingLoggedIn(
                    view.localAccountId,
                    matchedAccount.authToken!!,
                    selectedDomain.authEnvironment,
                ).toSingle()
                    .flatMap { (profileAndSites, token: AuthToken) ->
                        authInternal.updateAccount(
                            matchedAccount.localId,
                            token.toMap(),
                            token.authAccountType,
                            profileAndSites.profile,
                            profileAndSites.products,
                        ).toSingle()
                    }
            }
            .subscribeOn(ioThreadScheduler)
            .observeOn(mainThreadScheduler)

    open fun getSessionTokenName(): String {
        // Takes the first configured cookie name; an empty list throws IndexOutOfBoundsException.
        return selectedDomain.cookieNames[0]
    }

    internal open fun getExistingAccount(remoteId: String): AuthAccount {
        // Throws NullPointerException when no account has this remote id, so callers must already
        // know it exists.
        return authInternal.getAccountWithRemoteId(remoteId)!!
    }

    /**
     * Emits the parsed link together with the matching account, or with null when no local account
     * matches. Only AuthSiteReadyLinkException is tracked before it is rethrown; other exceptions
     * from URL parsing fail the Single without an analytics event. Surrounding whitespace in the
     * link is trimmed first.
     */
    internal open fun validateSiteReadyUrlAndGetAccountIfFound(): Single<Pair<AuthAccount?, AuthSiteReadyLink>> {
        return Single
            .fromCallable {
                var link: AuthSiteReadyLink
                try {
                    link = AuthSiteReadyLink(URL(siteCreationEmailUrl.trim()))
                } catch (e: AuthSiteReadyLinkException) {
                    authAnalytics.trackEvent(GASAuthEvents.siteReadyErrorInvalidLink)
                    throw e
                }
                val matchedAccount = authInternal.getAccountWithRemoteId(link.userId)
                if (matchedAccount != null) {
                    // The selected environment is switched to the matched account's domain, so
                    // later calls such as updateSitesAndProfileForAccount use that account's
                    // environment.
                    setEnvToMatchedAccount(matchedAccount)
                    updateAnalytics(eventPropertiesForAnalytics(matchedAccount.accountType))
                } else {
                    authAnalytics.trackEvent(GASAuthEvents.siteReadyErrorLoginRequired)
                }
                Pair(matchedAccount, link)
            }
            .subscribeOn(ioThreadScheduler)
            .observeOn(mainThreadScheduler)
    }

    /**
     * Both non-null assertions throw if the account has no environment or the config has no domain
     * entry for it.
     */
    private fun setEnvToMatchedAccount(matchedAccount: AuthAccount) {
        val authEnvironment = matchedAccount.authEnvironment!!
        val domainEntry = authConfig.findDomainEntry(authEnvironment)!!
        setSelectedEnvDomain(domainEntry.domainSuffix)
    }

    internal open fun accountAlreadyExists(authAccount: AuthAccount) {
        val error = AuthError(AuthErrorType.ERR_ACCOUNT_ALREADY_EXISTS)
        // The existing account travels in the error's metaData. loginFailed is called before the
        // view is told, so the auth layer records the failure first.
        error.metaData = authAccount
        authInternal.loginFailed(view.localAccountId, error)
        view.accountAlreadyExists(authAccount)
    }

    internal open fun siteIsReadyEmailVerificationTerminated() {
        authInternal.loginFailed(
            view.localAccountId,
            AuthError(AuthErrorType.ERR_PROCESS_SITE_IS_READY_FAILED),
        )
        view.siteCreationEmailVerificationTerminated()
    }

    internal open fun siteIsReadyEmailVerificationSuccessful(remoteAccountId: String, email: String) {
        accountStatsReporter.report()
        authAnalytics.trackEvent(GASAuthEvents.processSignupSuccessful)
        // The completion event is chosen per local account id and tagged with the remote id and
        // email.
        authAnalytics.trackEvent(
            GASAuthEvents.getSiteIsReadyCompleteEventForAccountId(view.localAccountId),
            AtlassianAccountId(remoteAccountId, email),
        )
        view.siteCreationEmailVerificationSuccessful(remoteAccountId)
    }

    /**
     * These four hooks only record events; they split a full from a partial existing account, and
     * whether the new site was found.
     */
    internal open fun trackAnalyticsAccountExistingNewSiteFound() {
        authAnalytics.trackEvent(GASAuthEvents.siteReadyAccountExistsWithNewSite)
    }

    internal open fun trackAnalyticsAccountExistingNewSiteNotFound() {
        authAnalytics.trackEvent(GASAuthEvents.siteReadyAccountExistsWithoutNewSite)
    }

    internal open fun trackAnalyticsPartialAccountExistingNewSiteFound() {
        authAnalytics.trackEvent(GASAuthEvents.siteReadyPartialAccountExistsWithNewSite)
    }

    internal open fun trackAnalyticsPartialAccountExistingNewSiteNotFound() {
        authAnalytics.trackEvent(GASAuthEvents.siteReadyPartialAccountExistsWithoutNewSite)
    }
}
