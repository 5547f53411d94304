/*
 * Declares the internal contract the authentication module uses for accounts, sites, profiles and
 * tokens, with no implementation here. Most operations are asynchronous and return RxJava 1 Single
 * or Observable types. createAuthAccount is the exception: it is a suspend function that returns a
 * Kotlin Result. A few lookups return plain values at once, including getAccount,
 * getSignedInAuthAccountMap and retrieveAllLocalIds. Accounts are passed as String ids throughout,
 * and separate lookups take a remote id.
 */
package com.atlassian.mobilekit.module.authentication

import com.atlassian.mobilekit.module.authentication.config.model.AuthDomainConfig
import com.atlassian.mobilekit.module.authentication.event.AccountStatsReporter
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountType
import com.atlassian.mobilekit.module.authentication.redux.model.AuthError
import com.atlassian.mobilekit.module.authentication.redux.model.AuthProductV2
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.redux.model.AuthWorkspace
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenModuleApi
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuth
import java.net.MalformedURLException
import kotlin.Pair
import rx.Observable
import rx.Single

interface AuthInternalApi {
    fun logout(accountId: String, accountStatsReporter: AccountStatsReporter? = null): Single<LogoutStatus>
    fun getAuthTokenModuleApi(): AuthTokenModuleApi
    fun getSignedInAuthAccounts(): Observable<Map<String, AuthAccount>>
    fun getSignedInAuthAccountMap(): Map<String, AuthAccount>
    /**
     * The result pairs the sites-and-profile response with an AuthToken, so subscribers receive
     * the token together with the data.
     */
    fun getSitesAndProfileForAccountBeingLoggedIn(accountId: String, accountToken: AuthToken, authEnvironment: AuthEnvironment): Observable<Pair<SitesAndProfileResponse, AuthToken>>
    fun updateAccount(accountId: String, tokensMap: Map<String, String>, authAccountType: AuthAccountType, userProfileResponse: AuthAccountProfile, authProducts: List<AuthProductV2>): Observable<AuthAccount>
    /**
     * Takes the same account inputs as addPartialAccount plus a product list, and reports its
     * outcome as an Observable of Boolean instead of a Single.
     */
    fun completeLogin(
        accountId: String,
        tokensMap: Map<String, String>,
        productList: List<AuthProductV2>,
        profile: AuthAccountProfile,
        parsedAid: String,
        authAccountType: AuthAccountType,
        authEnvironment: AuthEnvironment
    ): Observable<Boolean>

    fun loginFailed(accountId: String, reason: AuthError)
    @Throws(MalformedURLException::class)
    fun getAuthDomainConfigForAccount(account: AuthAccount): AuthDomainConfig?
    fun refreshProfileForLoggedInAccount(accountId: String): Single<AuthAccount>
    fun refreshSitesForLoggedInAccount(accountId: String): Single<AuthAccount>
    fun refreshSitesAndProfileForLoggedInAccount(accountId: String): Single<AuthAccount>
    /**
     * Two overloads exist; this one takes no callerName.
     */
    fun getFreshTokenIfRequiredForStoredAccount(accountId: String): Single<AuthToken>
    fun getFreshTokenIfRequiredForStoredAccount(accountId: String, callerName: String): Single<AuthToken>
    /**
     * Both the token and the environment are nullable here, unlike in the stored-account
     * overloads.
     */
    fun getFreshTokenIfRequired(accountId: String, authToken: AuthToken?, authEnv: AuthEnvironment?, callerName: String): Single<AuthToken>
    fun retrieveAllLocalIds(): Set<String>
    fun addPartialAccount(
        localAccountId: String,
        tokensMap: Map<String, String>,
        userProfile: AuthAccountProfile,
        parsedAid: String,
        authAccountType: AuthAccountType,
        authEnvironment: AuthEnvironment
    ): Single<Boolean>

    /**
     * Failures come back as a failed Result value rather than an RxJava error, so callers must
     * inspect the Result.
     */
    suspend fun createAuthAccount(environment: AuthEnvironment, tokens: AuthTokenOAuth): Result<AuthAccount>
    fun getAccount(accountLocalId: String): AuthAccount?
    fun getAccountWithRemoteId(remoteId: String): AuthAccount?
    @Throws(IllegalStateException::class)
    fun getFilteredSignedInOrPartialAccounts(email: String?, siteUrl: String?, cloudId: String?): Set<AuthAccount>
    @Throws(IllegalStateException::class)
    fun getFilteredSignedInAuthAccounts(email: String?, siteUrl: String?, cloudId: String?): Set<AuthAccount>
    fun getSignedInAccountWithRemoteId(remoteId: String): AuthAccount?
    fun updateAvailableSiteLocalNotificationId(localAccountId: String, site: AuthWorkspace, notificationId: Int): Single<List<AuthWorkspace>>
    fun updatePendingSiteStatus(localAccountId: String, site: AuthWorkspace, status: AuthWorkspace.SiteStatus): Single<List<AuthWorkspace>>
    fun getAccounts(): Observable<Collection<AuthAccount>>
    fun restoreAccountIfNotAvailable(localAccountId: String): Boolean
    fun addSite(localAccountId: String, site: AuthWorkspace): Single<Boolean>
    fun removeSite(localAccountId: String, site: AuthWorkspace): Single<Boolean>
}
