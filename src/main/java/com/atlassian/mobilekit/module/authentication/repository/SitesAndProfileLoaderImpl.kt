/*
 * Fetches sites and profile for an account being signed in, then checks whether a stored account
 * has the same remote id and, if so, updates it with the fresh token, type, profile and products.
 * One path turns such a match into an AccountAlreadyExistsError, and the other classifies it as a
 * MatchedAccount. Both subscribe on the injected IO scheduler and deliver on the main scheduler.
 * When an existing account is found, both send analytics events as side effects.
 */
package com.atlassian.mobilekit.module.authentication.repository

import com.atlassian.mobilekit.module.authentication.AuthInternalApi
import com.atlassian.mobilekit.module.authentication.SitesAndProfileResponse
import com.atlassian.mobilekit.module.authentication.createsite.nositewarning.NoSiteWarningAnalytics
import com.atlassian.mobilekit.module.authentication.di.Io
import com.atlassian.mobilekit.module.authentication.di.Main
import com.atlassian.mobilekit.module.authentication.error.AccountAlreadyExistsError
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.CurrentWorkspace
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.processverifyemail.MatchedAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.utils.eventPropertiesForAnalytics
import com.atlassian.mobilekit.module.core.analytics.model.AtlassianAccountId
import javax.inject.Inject
import rx.Scheduler
import rx.Single

/**
 * authAnalytics is a var because updateAnalytics swaps in a copy with extra attributes, and every
 * later trackEvent on this instance goes through that copy.
 */
class SitesAndProfileLoaderImpl @Inject constructor(
    private val authInternal: AuthInternalApi,
    private var authAnalytics: AuthAnalytics,
    @Main private val mainScheduler: Scheduler,
    @Io private val ioScheduler: Scheduler,
    private val noSiteWarningAnalytics: NoSiteWarningAnalytics
) : SitesAndProfileLoader {

    /**
     * Succeeds with the response and refreshed token only when no account is found for the
     * response's remote id. Otherwise it updates the stored account first, then fails with
     * AccountAlreadyExistsError carrying the updated account, which doOnError reports to
     * analytics.
     */
    override fun getSitesAndProfileOrUpdateAndErrorOutIfSignedInAccountExists(
        localId: String,
        authEnvironment: AuthEnvironment,
        authToken: AuthToken,
        allowChangeOfAccountType: Boolean,
        fromLogin: Boolean
    ): Single<Pair<SitesAndProfileResponse, AuthToken>> =
        authInternal.getSitesAndProfileForAccountBeingLoggedIn(localId, authToken, authEnvironment)
            .toSingle()
            .flatMap { (sitesAndProfileResponse, updatedAuthToken) ->
                findSignedInAccount(sitesAndProfileResponse.remoteId)?.let { accountAlreadyLoggedInFromAnotherDevice ->
                    val shouldUpdateAuthToken = allowChangeOfAccountType || updatedAuthToken.authAccountType == accountAlreadyLoggedInFromAnotherDevice.accountType
                    // The fetched token and type win when allowChangeOfAccountType is true or the
                    // types already match. For example, if allowChangeOfAccountType is false and
                    // the types differ, the stored tokens and type are written back while profile
                    // and products still refresh. In that case the stored tokens map must be
                    // non-null.
                    val authTokenDetails = if (shouldUpdateAuthToken) updatedAuthToken.toMap() else accountAlreadyLoggedInFromAnotherDevice.tokens!!
                    val accountType = if (shouldUpdateAuthToken) updatedAuthToken.authAccountType else accountAlreadyLoggedInFromAnotherDevice.accountType
                    // The update runs before the error is raised, so the error carries the account
                    // as saved rather than the copy from before the update.
                    authInternal.updateAccount(
                        accountAlreadyLoggedInFromAnotherDevice.localId,
                        authTokenDetails,
                        accountType,
                        sitesAndProfileResponse.profile,
                        sitesAndProfileResponse.products
                    ).toSingle().flatMap { updatedAccount ->
                        Single.error<Pair<SitesAndProfileResponse, AuthToken>>(
                            AccountAlreadyExistsError(
                                "Account already exists",
                                updatedAccount
                            )
                        )
                    }
                } ?: Single.just(Pair(sitesAndProfileResponse, updatedAuthToken))// If we have account logged in from another device update it and bail
            }
            .doOnError { throwable ->
                when (throwable) {
                    is AccountAlreadyExistsError ->
                        foundExistingSignedInAccountWhileLoadingSitesAndProfileForNewAccount(
                            throwable.account,
                            fromLogin
                        )
                }
            }
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)

    /**
     * A match never fails this stream. If no account has the remote id, it emits
     * MatchedAccount.None with the freshly fetched token. Otherwise it emits a classification of
     * the updated account together with that account's stored token. The lookup calls
     * getAccountWithRemoteId rather than the lookup used above.
     */
    override fun getSitesAndProfileAndMatchedAccount(
        localId: String,
        authEnvironment: AuthEnvironment,
        authToken: AuthToken,
        allowChangeOfAccountType: Boolean,
        fromLogin: Boolean
    ): Single<Triple<MatchedAccount, SitesAndProfileResponse, AuthToken>> =
        authInternal.getSitesAndProfileForAccountBeingLoggedIn(localId, authToken, authEnvironment)
            .toSingle()
            .flatMap { (sitesAndProfileResponse, updatedAuthToken) ->
                authInternal.getAccountWithRemoteId(sitesAndProfileResponse.remoteId)?.let { accountAlreadyLoggedInFromAnotherDevice ->
                    val shouldUpdateAuthToken = allowChangeOfAccountType || updatedAuthToken.authAccountType == accountAlreadyLoggedInFromAnotherDevice.accountType
                    // Uses the same token and type choice as the path above: the fetched values
                    // are used unless changing type is disallowed and the types differ.
                    val authTokenDetails = if (shouldUpdateAuthToken) updatedAuthToken.toMap() else accountAlreadyLoggedInFromAnotherDevice.tokens!!
                    val accountType = if (shouldUpdateAuthToken) updatedAuthToken.authAccountType else accountAlreadyLoggedInFromAnotherDevice.accountType
                    authInternal.updateAccount(
                        accountAlreadyLoggedInFromAnotherDevice.localId,
                        authTokenDetails,
                        accountType,
                        sitesAndProfileResponse.profile,
                        sitesAndProfileResponse.products
                    ).toSingle().map { account ->
                        val sitesAndTokenResponse = account.authToken!!
                        // The order of the checks matters. A non-partial account is Complete even
                        // without workspaces. A partial account is PartialWithSitesAndToken if any
                        // product has a workspace, for example products whose workspace lists have
                        // sizes 0 and 2. It is Partial when all lists are empty or there are no
                        // products.
                        when {
                            account.isAccountPartial.not() -> Triple(MatchedAccount.Complete(account), sitesAndProfileResponse, sitesAndTokenResponse)
                            sitesAndProfileResponse.products.any { product -> product.workspaces.isNotEmpty() } -> Triple(MatchedAccount.PartialWithSitesAndToken(account), sitesAndProfileResponse, sitesAndTokenResponse)
                            else -> Triple(MatchedAccount.Partial(account), sitesAndProfileResponse, sitesAndTokenResponse)
                        }
                    }
                } ?: Single.just(Triple(MatchedAccount.None, sitesAndProfileResponse, updatedAuthToken))
            }
            .doOnSuccess { (account) ->
                if (account != MatchedAccount.None)
                    // Only a Complete match produces analytics; the partial cases pass through
                    // without events.
                    foundExistingAccountWhileLoadingSitesAndProfileForNewAccount(account, fromLogin)
            }
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)

    /**
     * A thin wrapper used only by the first loader path.
     */
    private fun findSignedInAccount(aid: String): AuthAccount? =
        authInternal.getSignedInAccountWithRemoteId(aid)

    /**
     * Tracks the login or signup success event flagged account_already_loggedIn. If the account
     * has a remote id, it also reports a no-site-warning login. It then tracks the login-complete
     * event keyed by local id, falling back to empty strings when the remote id or email is null.
     */
    private fun foundExistingSignedInAccountWhileLoadingSitesAndProfileForNewAccount(account: AuthAccount, fromLogin: Boolean) {
        val eventProperties = mapOf("account_already_loggedIn" to true)
        val event = if (fromLogin) GASAuthEvents.loginSuccess else GASAuthEvents.processSignupSuccessful
        authAnalytics.trackEvent(event, eventProperties)

        account.remoteId?.let { aid ->
            noSiteWarningAnalytics.successfullyLoggedIn(aid)
        }

        authAnalytics.trackEvent(
            GASAuthEvents.getLoginCompleteEventForAccountId(account.localId),
            AtlassianAccountId(account.remoteId ?: "", account.userProfile?.email ?: ""),
            CurrentWorkspace.from(account),
            eventProperties
        )
    }

    private fun foundExistingAccountWhileLoadingSitesAndProfileForNewAccount(account: MatchedAccount, fromLogin: Boolean) {
        if (account is MatchedAccount.Complete) {
            // The account-type attributes are added first so that both events below carry them.
            updateAnalytics(eventPropertiesForAnalytics(account.account.accountType))
            val eventProperties = mapOf("account_already_loggedIn" to true)
            val preEvent: AuthAnalytics.AuthEvent
            // preEvent is a val assigned inside each run block, and Kotlin's definite-assignment
            // check requires every branch to set it before trackEvent reads it.
            val completeEvent = when {
                fromLogin ->
                    run {
                        // Only the login branch notifies no-site-warning analytics, and only when
                        // the account has a remote id.
                        account.account.remoteId?.let { aid ->
                            noSiteWarningAnalytics.successfullyLoggedIn(aid)
                        }
                        preEvent = GASAuthEvents.loginSuccess
                        GASAuthEvents.getLoginCompleteEventForAccountId(account.account.localId)
                    }
                else ->
                    run {
                        preEvent = GASAuthEvents.processSignupSuccessful
                        GASAuthEvents.getProcessSignupCompleteEventForAccountId(account.account.localId)
                    }
            }
            authAnalytics.trackEvent(preEvent, eventProperties)

            authAnalytics.trackEvent(
                completeEvent,
                AtlassianAccountId(account.account.remoteId ?: "", account.account.userProfile?.email ?: ""),
                CurrentWorkspace.from(account.account),
                eventProperties
            )
        }
    }

    /**
     * The field is replaced rather than changed in place, so the new attributes apply to every
     * later event sent through this loader instance.
     */
    private fun updateAnalytics(eventProperties: Map<String, Any>) {
        authAnalytics = authAnalytics.addingAttributes(eventProperties)
    }
}
