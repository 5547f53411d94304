/*
 * Restores a session for an account already stored on the device, and falls back to a full login
 * through LoginInteractor when that fails. build looks the account up by user and customer id. An
 * account with a local-auth id has its authentication type fetched and its OAuth state stored; any
 * other account only needs a migrated account id and a valid SSO cookie. A CachedLoginException is
 * handled by a token re-login or a TokenExpire error, and any other error triggers a fresh login
 * from the given params.
 */
package com.brinolix.opsgenie.domain.interactor.login

import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.authentication.OAuthStateStore
import com.brinolix.opsgenie.authentication.UserRealmStore
import com.brinolix.opsgenie.base.data.remote.exception.OGException
import com.brinolix.opsgenie.base.data.remote.exception.OGExceptionType
import com.brinolix.opsgenie.base.internal.account.Account
import com.brinolix.opsgenie.base.internal.account.AccountProvider
import com.brinolix.opsgenie.base.internal.db.MigratedString
import com.brinolix.opsgenie.base.util.Optional
import com.brinolix.opsgenie.base.util.extentions.isInternetConnectionOrTimeoutException
import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.manager.CookieManager
import com.brinolix.opsgenie.domain.model.region
import com.brinolix.opsgenie.util.ResourceProvider

import io.reactivex.Single

import javax.inject.Inject

class CachedLoginInteractor @Inject constructor(
    private val cookieManager: CookieManager,
    private val accountProvider: AccountProvider,
    private val loginInteractor: LoginInteractor,
    private val oAuthStateStore: OAuthStateStore,
    private val resourceProvider: ResourceProvider,
    private val userRealmStore: UserRealmStore,
    private val getAuthenticationTypeInteractor: GetAuthenticationTypeInteractor
) : SingleInteractor<CachedLoginInteractor.Params, Account>() {
    /**
     * The stored copy of the account drives validation, while every fallback login below reads its
     * credentials from params.account instead.
     */
    override fun build(params: Params): Single<Account> =
        accountProvider
            .getAccountWithUserIdAndCustomerId(
                userId = params.account.userId,
                customerId = params.account.customer.id
            )
            .flatMap { optionalAccount ->
                when (optionalAccount) {
                    // error() throws an IllegalStateException inside flatMap, which RxJava
                    // delivers as the stream's error; it is not a CachedLoginException, so it
                    // leads to a fresh login with params.account.
                    Optional.Empty -> error("Account does not exist in the local database.")
                    is Optional.Value -> {
                        val localStoredAccount = optionalAccount.value

                        if (localStoredAccount.atlassianLocalAuthId != null) {
                            // If an account is already logged-in using local-authentication,
                            // Check its OAUth-State.
                            // Else account with username-password use COOKIE authentication,
                            // Check if it has a valid cookie.
                            checkOAuthStateAndValidateAccount(localStoredAccount)
                        } else {
                            // validateAccountAndItsCookie runs at once while this Single is built,
                            // so a throw escapes the flatMap lambda and becomes the stream's
                            // error: the IllegalStateException for a missing cookie leads to a
                            // fresh login, while a NotMigrated id raises RequiresReLoginWithToken.
                            Single.just(
                                validateAccountAndItsCookie(localStoredAccount) {
                                    IllegalStateException(
                                        "Account does not have a valid SSO cookie anymore. Please re-login to continue"
                                    )
                                }
                            )
                        }
                    }
                }
            }.onErrorResumeNext { throwable ->
                if (throwable is CachedLoginException) {
                    // Only the two CachedLoginException cases reach this branch; everything else,
                    // including connectivity errors left after the retries below, falls through to
                    // a fresh login.
                    handleCachedLoginException(throwable, params)
                } else {
                    val atlassianLocalAuthId = params.account.atlassianLocalAuthId
                    // Picks the login type from the passed account, not the stored one: a
                    // local-auth id selects the local-account login, otherwise the token from
                    // params is sent with useToken set to true.
                    if (atlassianLocalAuthId != null) {
                        loginInteractor.execute(
                            LoginInteractor.Params.WithLocalAccountId(
                                params.account.username, getRealmHeader(params.account),
                                params.account.customer.region, params.account.customer.name,
                                atlassianLocalAuthId
                            )
                        )
                    } else {
                        loginInteractor.execute(
                            LoginInteractor.Params.WithPasswordOrToken(
                                params.account.username, params.account.token, true,
                                params.account.customer.name, getRealmHeader(params.account),
                                params.account.customer.region, params.actionSource
                            )
                        )
                    }
                }
            }

    /**
     * Fetches the authentication type of a stored account, stores its OAuth state and,
     * when OAuth is not enabled, validates the account and its cookie.
     */
    private fun checkOAuthStateAndValidateAccount(localStoredAccount: Account) =
        getAuthenticationTypeInteractor
            .execute(
                GetAuthenticationTypeInteractor.Params(
                    email = localStoredAccount.username,
                    customerName = localStoredAccount.customer.name,
                    region = localStoredAccount.customer.region,
                    realm = getRealmHeader(localStoredAccount)
                )
            )
            .retry(2) { error -> error.isInternetConnectionOrTimeoutException() }
            .onErrorResumeNext { error ->
                if (error.isInternetConnectionOrTimeoutException()) {
                    // Reached once retry(2) gives up; that retry resubscribes at most twice and
                    // only for connectivity or timeout errors, which are passed on unchanged here.
                    Single.error(error)
                } else {
                    // Any other failure of the authentication-type request ends in the TokenExpire
                    // error built by handleCachedLoginException.
                    Single.error(CachedLoginException.RequiresLoginFromScratch)
                }
            }
            .map { authenticationInfo ->
                oAuthStateStore.setOAuthState(
                    localStoredAccount.userId,
                    authenticationInfo.isOAuthEnabled
                )

                // The OAuth flag has already been stored for every successful response; with OAuth
                // enabled the stored account is returned without a cookie check.
                if (authenticationInfo.isOAuthEnabled) {
                    localStoredAccount
                } else {
                    // Without a stored token the account cannot re-login with it,
                    // so it has to log in from scratch.
                    if (localStoredAccount.token.isEmpty()) {
                        throw CachedLoginException.RequiresLoginFromScratch
                    } else {
                        // Here a missing cookie asks for a token re-login that carries the
                        // account's local-auth id.
                        validateAccountAndItsCookie(localStoredAccount) {
                            CachedLoginException.RequiresReLoginWithToken(
                                localStoredAccount.atlassianLocalAuthId
                            )
                        }
                    }
                }
            }

    /**
     * Re-logins with the token and local account id of a local account,
     * or fails when a login from scratch is required.
     */
    private fun handleCachedLoginException(
        throwable: CachedLoginException,
        params: Params
    ): Single<Account> = when (throwable) {
        is CachedLoginException.RequiresReLoginWithToken -> {
            // Re-login with the stored token; localAccountId comes from the exception, which
            // carries the local-auth id when raised from checkOAuthStateAndValidateAccount.
            loginInteractor.execute(
                LoginInteractor.Params.WithPasswordOrToken(
                    email = params.account.username,
                    password = params.account.token,
                    useToken = true,
                    customerName = params.account.customer.name,

                    realm = getRealmHeader(params.account),
                    region = params.account.customer.region,
                    actionSource = params.actionSource,
                    localAccountId = throwable.localAccountId
                )
            )
        }

        // No login is attempted; the caller gets an OGException of type TokenExpire with a
        // localized notice.
        CachedLoginException.RequiresLoginFromScratch -> Single.error(
            OGException(
                resourceProvider.getString(R.string.account_problem_login_notice),
                OGExceptionType.TokenExpire,
            )
        )
    }

    /**
     * Returns the account unchanged when it passes. A NotMigrated Atlassian account id is checked
     * first and demands a token re-login, so the cookie for the customer's base URL is only
     * consulted for migrated ids. onInvalid builds the exception for a missing cookie, letting
     * each caller pick the recovery path.
     */
    private fun validateAccountAndItsCookie(
        account: Account,
        onInvalid: () -> Throwable
    ): Account {
        if (account.atlassianAccountId is MigratedString.NotMigrated) {
            throw CachedLoginException.RequiresReLoginWithToken()
        } else if (!cookieManager.hasCustomerValidOpsgenieSSOCookie(account.customer.baseUrl)) {
            throw onInvalid()
        }

        return account
    }

    /**
     * Realm stored for this user and customer, passed as the realm to every login and
     * authentication-type call here.
     */
    private fun getRealmHeader(account: Account) =
        userRealmStore.getUserRealm(account.userId, account.customer.id)

    /**
     * account supplies the ids for the lookup and all credentials for fallback logins;
     * actionSource is forwarded only to password-or-token logins.
     */
    data class Params(val account: Account, val actionSource: ActionSource)
}
