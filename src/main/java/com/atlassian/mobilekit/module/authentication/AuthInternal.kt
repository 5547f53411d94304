/*
 * Keeps the authentication accounts in two places: it persists account data through StorageActions
 * and, once a write succeeds, dispatches a matching AccountAction to the shared store, whose state
 * is what every read and observable here reflects. Account and site mutations, sign-in completion
 * and logout are wrapped in Rx callables that run on a single-threaded store-update scheduler.
 * Token refresh and scope expansion run on a separate single-threaded refresh scheduler, and
 * network calls are moved to io. Sites and profiles are fetched through LoginUseCase and merged
 * with pending or joining sites before they are stored. Most entry points first call
 * checkIfAccountAvailable, which throws when the local id is not a key of the store's account map.
 * Helper filters select signed-in or partial accounts by email, site URL host or cloud id.
 */
package com.atlassian.mobilekit.module.authentication

import com.atlassian.mobilekit.idcore.coroutines.rx1.SchedulerCoroutineDispatcher
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.config.model.AtlassianTenants
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig
import com.atlassian.mobilekit.module.authentication.config.model.AuthDomainConfig
import com.atlassian.mobilekit.module.authentication.di.Io
import com.atlassian.mobilekit.module.authentication.error.InvalidTokenError
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.event.AccountStatsReporter
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.jwt.AccessToken
import com.atlassian.mobilekit.module.authentication.jwt.isAboutToExpire
import com.atlassian.mobilekit.module.authentication.provider.LoginUseCase
import com.atlassian.mobilekit.module.authentication.provider.UseCaseContext
import com.atlassian.mobilekit.module.authentication.redux.CustomRxStore
import com.atlassian.mobilekit.module.authentication.redux.actions.AccountAction
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountType
import com.atlassian.mobilekit.module.authentication.redux.model.AuthError
import com.atlassian.mobilekit.module.authentication.redux.model.AuthProductV2
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSignInState
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSiteState
import com.atlassian.mobilekit.module.authentication.redux.model.AuthState
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.redux.model.AuthTokenEnum
import com.atlassian.mobilekit.module.authentication.redux.model.AuthWorkspace
import com.atlassian.mobilekit.module.authentication.redux.model.LocalAccountId
import com.atlassian.mobilekit.module.authentication.redux.model.ProductId
import com.atlassian.mobilekit.module.authentication.redux.model.toLocalAccountIdOrThrow
import com.atlassian.mobilekit.module.authentication.redux.reductor.StoreApi
import com.atlassian.mobilekit.module.authentication.redux.storage.StorageActions
import com.atlassian.mobilekit.module.authentication.rest.bean.UserProfileResponse
import com.atlassian.mobilekit.module.authentication.scopeexpansion.ExpandScope
import com.atlassian.mobilekit.module.authentication.scopeexpansion.ExpandScopeReworkConfiguration
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenModuleApi
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuth
import com.atlassian.mobilekit.module.authentication.tokens.UpdateTokensForSignedInAccount
import com.atlassian.mobilekit.module.authentication.v2.RefreshTokenScheduler
import com.atlassian.mobilekit.module.authentication.v2.StoreUpdateScheduler

import java.net.MalformedURLException
import java.net.URL
import java.util.Locale
import java.util.stream.Collectors

import javax.inject.Inject

import kotlinx.coroutines.runBlocking

import rx.Observable
import rx.Scheduler
import rx.Single
import rx.functions.Action1

/**
 * Injected collaborators; store is the single source of account state read by every query here.
 * The two single-threaded schedulers serialise work: mutations that write to storage and then
 * dispatch run on the store-update one, token refreshes run on the refresh-token one, and io
 * carries network calls and downstream delivery.
 */
@OpenClassDebug
@Suppress("LongParameterList")
class AuthInternal @Inject constructor(
    private val config: AuthConfig,
    internal val store: StoreApi<AuthState, AccountAction>,
    private val storage: StorageActions,
    private val loginUseCase: LoginUseCase,
    private val authTokenModuleApi: AuthTokenModuleApi,
    @StoreUpdateScheduler private val singleThreadedStoreUpdateScheduler: Scheduler,
    @RefreshTokenScheduler private val singleThreadedRefreshTokenScheduler: Scheduler,
    @Io internal val io: Scheduler,
    internal val authAnalytics: AuthAnalytics,
    internal val getTokenRefreshType: GetTokenRefreshType,
    internal val expandScope: ExpandScope,
    internal val updateTokensForSignedInAccount: UpdateTokensForSignedInAccount,
    private val expandScopeReworkConfiguration: ExpandScopeReworkConfiguration
) : AuthInternalApi {

    override fun getAuthTokenModuleApi(): AuthTokenModuleApi = authTokenModuleApi

    /**
     * Snapshot of accounts whose isAccountPartial is true, taken from the current state; used only
     * when building the union in getFilteredSignedInOrPartialAccounts.
     */
    private fun getPartialAuthAccountMap() = getPartialAccounts(store.state)

    /**
     * Re-derives the signed-in map on every state emission from CustomRxStore.asObservable, so
     * subscribers see accounts appear or leave as their sign-in state changes.
     */
    override fun getSignedInAuthAccounts(): Observable<Map<String, AuthAccount>> {
        return CustomRxStore.asObservable(store)
            .map { getSignedInAccounts(it) }
    }

    /**
     * Emits every account regardless of sign-in state, including partial, error and bare restored
     * accounts.
     */
    override fun getAccounts(): Observable<Collection<AuthAccount>> {
        return CustomRxStore.asObservable(store)
            .map { it.accountsMap().values }
    }

    /**
     * Synchronous snapshot of the current state, unlike getSignedInAuthAccounts, which streams
     * updates.
     */
    override fun getSignedInAuthAccountMap() = getSignedInAccounts(store.state)

    /**
     * Nothing runs until subscription; the callable then runs on the store-update scheduler. A
     * local id missing from the store surfaces as an error from checkIfAccountAvailable. The
     * Boolean is the storage result, and the store is updated only when that write succeeds.
     */
    override fun completeLogin(
        localAccountId: String,
        tokensMap: Map<String, String>,
        products: List<AuthProductV2>,
        userProfile: AuthAccountProfile,
        parsedAid: String,
        authAccountType: AuthAccountType,
        authEnvironment: AuthEnvironment
    ): Observable<Boolean> {
        Sawyer.safe.d(TAG, "completeLogin")
        return Observable.fromCallable {
            checkIfAccountAvailable(localAccountId, "Cannot complete login flow, no such account id")

            // Only AVAILABLE workspaces are kept, but each product entry survives even if it ends
            // up empty; for example a product with workspaces [AVAILABLE a, PENDING b] becomes a
            // product with [a].
            val filteredSites = products.map { product ->
                product.copy(workspaces = product.workspaces.filter { workspace -> workspace.status == AuthWorkspace.SiteStatus.AVAILABLE })
            }

            // One non-empty product is enough for AVAILABLE; if every product is empty after
            // filtering, for example two products whose only workspaces were pending, the state is
            // ERROR_NO_SITES.
            val siteState =
                if (filteredSites.any { it.workspaces.isNotEmpty() }) AuthSiteState.AVAILABLE else AuthSiteState.ERROR_NO_SITES

            val account = AuthAccount(
                localId = localAccountId,
                accountType = authAccountType,
                remoteId = parsedAid,
                authSignInState = AuthSignInState.SIGNED_IN,
                authSiteState = siteState,
                tokens = tokensMap,
                products = filteredSites,
                authEnvironment = authEnvironment,
                userProfile = userProfile
            )
            Sawyer.safe.d(TAG, "Persist new account.")
            // The full signed-in account is written to storage before any store change, so a
            // storage failure leaves the store untouched.
            val result = storage.addAccount(account)
            if (result) {
                Sawyer.safe.d(TAG, "Account persisted. Notify listeners.")
                val currentAccounts = mutableListOf<String>()
                // Collects the local id of every account already in the store with the same remote
                // id, which can include localAccountId itself if it already carries that id. A
                // complete (non-partial) match is reported through wtf but is still collected.
                store.state.accountsMap().values.forEach {
                    if (parsedAid == it.remoteId) {
                        if (!it.isAccountPartial) {
                            Sawyer.safe.wtf(TAG, IllegalStateException("AuthState has duplicate complete account"), "AuthState has duplicate complete account.")
                        }
                        currentAccounts.add(it.localId)
                    }
                }
                // When matches exist, they are handed to the reducer as duplicateAccountLocalIds
                // in the same action as the sign-in update, so both changes reach the store in a
                // single dispatch.
                if (currentAccounts.isNotEmpty()) {
                    store.dispatch(
                        AccountAction.UpdateAccountToSignedInAndDeleteDuplicateAccounts(
                            localAccountId = localAccountId,
                            tokens = tokensMap,
                            remoteId = parsedAid,
                            productList = filteredSites,
                            userProfile = userProfile,
                            duplicateAccountLocalIds = currentAccounts,
                            authAccountType = authAccountType,
                            authEnvironment = authEnvironment
                        )
                    )
                } else {
                    store.dispatch(
                        AccountAction.UpdateAccountToSignedIn(
                            localAccountId = localAccountId,
                            tokens = tokensMap,
                            remoteId = parsedAid,
                            productList = filteredSites,
                            userProfile = userProfile,
                            authAccountType = authAccountType,
                            authEnvironment = authEnvironment
                        )
                    )
                }
            } else {
                Sawyer.safe.e(TAG, "Failed to persist account.")
            }
            // false means persistence failed and no action was dispatched; the caller must treat
            // the account as not signed in.
            result
        }.subscribeOn(singleThreadedStoreUpdateScheduler)
    }

    /**
     * Stores the account as PARTIAL with NOT_SET site state and no products. Unlike completeLogin,
     * it does not look for other accounts with the same remote id.
     */
    override fun addPartialAccount(
        localAccountId: String,
        tokensMap: Map<String, String>,
        userProfile: AuthAccountProfile,
        parsedAid: String,
        authAccountType: AuthAccountType,
        authEnvironment: AuthEnvironment
    ): Single<Boolean> {
        Sawyer.safe.d(TAG, "addPartialAccount")
        return Single.fromCallable {
            checkIfAccountAvailable(localAccountId, "Cannot add partial account, no such account id")

            val account = AuthAccount(
                localId = localAccountId,
                accountType = authAccountType,
                remoteId = parsedAid,
                authSignInState = AuthSignInState.PARTIAL,
                authSiteState = AuthSiteState.NOT_SET,
                tokens = tokensMap,
                products = listOf(),
                authEnvironment = authEnvironment,
                userProfile = userProfile
            )
            Sawyer.safe.d(TAG, "Persist new account.")
            val result = storage.addAccount(account)
            if (result) {
                Sawyer.safe.d(TAG, "Account persisted. Notify listeners.")
                store.dispatch(
                    AccountAction.UpdateAccountToPartial(
                        localAccountId = localAccountId,
                        tokens = tokensMap,
                        remoteId = parsedAid,
                        userProfile = userProfile,
                        authAccountType = authAccountType,
                        authEnvironment = authEnvironment
                    )
                )
            } else {
                Sawyer.safe.e(TAG, "Failed to persist account.")
            }
            result
        }.subscribeOn(singleThreadedStoreUpdateScheduler)
    }

    /**
     * Adds the workspace under every product id from config, first in storage and then in the
     * store. Emits false if storage refuses, and an error if the account is unknown.
     */
    override fun addSite(localAccountId: String, workspace: AuthWorkspace): Single<Boolean> {
        Sawyer.safe.d(TAG, "addSite")
        return Single.fromCallable {
            checkIfAccountAvailable(localAccountId, "Cannot add site to an account, no such account id")

            val productIds = config.productIds.map { it.value }
            if (storage.addSite(accountId = localAccountId, productIds = productIds, workspace = workspace)) {
                store.dispatch(AccountAction.AddSite(localAccountId = localAccountId, productIds = productIds, workspace = workspace))
                true
            } else {
                Sawyer.safe.e(TAG, "Failed to persist a site pending creation in account.")
                false
            }
        }.subscribeOn(singleThreadedStoreUpdateScheduler)
    }

    /**
     * Mirrors addSite: the store changes only after storage reports the removal, and a storage
     * failure yields false rather than an error.
     */
    override fun removeSite(localAccountId: String, site: AuthWorkspace): Single<Boolean> {
        Sawyer.safe.d(TAG, "Remove Site")
        return Single.fromCallable {
            checkIfAccountAvailable(localAccountId, "Cannot remove site to an account, no such account id")

            if (storage.removeSite(accountId = localAccountId, workspace = site)) {
                store.dispatch(AccountAction.RemoveSite(localAccountId = localAccountId, workspace = site))
                true
            } else {
                Sawyer.safe.e(TAG, "Failed to persist the site remove in account")
                false
            }
        }.subscribeOn(singleThreadedStoreUpdateScheduler)
    }

    /**
     * After a successful update, returns every workspace in the account, across all products, that
     * matches the given site on both productId and cloudId. The list can hold several entries when
     * the same cloud id sits under more than one matching product. On storage failure the callable
     * yields null.
     */
    override fun updatePendingSiteStatus(localAccountId: String, site: AuthWorkspace, status: AuthWorkspace.SiteStatus): Single<List<AuthWorkspace>> {
        Sawyer.safe.d(TAG, "updatePendingSiteStatus")
        return Single.fromCallable<List<AuthWorkspace>> {
            checkIfAccountAvailable(localAccountId, "Cannot update the site status, no such account id")

            val result = storage.updateSiteStatus(accountId = localAccountId, workspace = site, status = status)
            return@fromCallable if (result) {
                store.dispatch(AccountAction.UpdateSiteStatus(localAccountId = localAccountId, workspace = site, status = status))
                // Reads the account from store state after the dispatch so the returned workspaces
                // reflect the new status; if the account is gone by then, the result is null.
                val account = store.state.accountsMap()[localAccountId]
                account?.products?.let { products ->
                    val allSites = products.flatMap { it.workspaces }
                    allSites.filter { it.productId == site.productId && it.cloudId == site.cloudId }
                }
            } else {
                Sawyer.safe.e(TAG, "Failed to update site status.")
                null
            }
        }.subscribeOn(singleThreadedStoreUpdateScheduler)
    }

    /**
     * Same shape as updatePendingSiteStatus, but it stores a local notification id instead of a
     * status and returns the matching workspaces read back from the store.
     */
    override fun updateAvailableSiteLocalNotificationId(localAccountId: String, site: AuthWorkspace, notificationId: Int): Single<List<AuthWorkspace>> {
        Sawyer.safe.d(TAG, "updateAvailableSiteLocalNotificationId")
        return Single.fromCallable<List<AuthWorkspace>> {
            checkIfAccountAvailable(localAccountId, "Cannot update the site status, no such account id")

            val result = storage.updateSiteLocalNotificationId(
                accountId = localAccountId,
                workspace = site,
                localNotificationId = notificationId
            )
            return@fromCallable if (result) {
                store.dispatch(AccountAction.UpdateSiteLocalNotificationId(localAccountId = localAccountId, workspace = site, notificationId))
                val account = store.state.accountsMap()[localAccountId]
                account?.products?.let { products ->
                    val allSites = products.flatMap { it.workspaces }
                    allSites.filter { it.productId == site.productId && it.cloudId == site.cloudId }
                }
            } else {
                Sawyer.safe.e(TAG, "Failed to update site status.")
                null
            }
        }.subscribeOn(singleThreadedStoreUpdateScheduler)
    }

    /**
     * Runs synchronously on the caller's thread, with no scheduler; an unknown account id throws
     * straight to the caller before anything is logged or dispatched.
     */
    override fun loginFailed(accountId: String, reason: AuthError) {
        checkIfAccountAvailable(accountId, "Cannot mark account with error. No such accountId")
        Sawyer.safe.e(TAG, "Login Failed: %s", reason.type)
        store.dispatch(AccountAction.SetAccountSignInStateToError(accountId, reason))
    }

    /**
     * Both Singles are built immediately. Note that refreshSitesForLoggedInAccount dispatches
     * nothing until subscription, but a missing account is already captured as an error Single
     * here.
     */
    override fun refreshSitesAndProfileForLoggedInAccount(accountId: String): Single<AuthAccount> {
        val refreshSitesSingle = refreshSitesForLoggedInAccount(accountId)
        val refreshProfileSingle = refreshProfileForLoggedInAccount(accountId)

        // The values from both requests are ignored; the result is the account re-read from the
        // store once both finish, and a failure in either fails the whole Single.
        return refreshSitesSingle.zipWith(refreshProfileSingle) { _, _ ->
            store.state.accountsMap()[accountId]
        }
    }

    /**
     * runCatching turns a missing account into Single.error instead of an exception thrown at the
     * caller. The sites are fetched on io, and the merge, persistence and dispatch happen on the
     * store-update scheduler.
     */
    override fun refreshSitesForLoggedInAccount(accountId: String) = runCatching {
        checkIfAccountAvailable(accountId, "Cannot continue with refreshSitesForLoggedInAccount, account not found")
    }.fold(
        onSuccess = {
            val accountToUpdate = store.state.accountsMap()[accountId]
            val token = accountToUpdate?.authToken
            if (token == null) {
                Single.error<AuthAccount>(RuntimeException("Auth Token not found while fetching the sites"))
                    .subscribeOn(io)
            } else {
                // The stored account is assumed to carry an environment once it has a token; this
                // assertion runs outside runCatching, so a failure here is thrown rather than
                // returned as an error Single.
                val accountToUpdateAuthEnvironment: AuthEnvironment = accountToUpdate.authEnvironment!!
                getSitesAndHandleError(accountId, token, accountToUpdateAuthEnvironment).subscribeOn(io)
                    .observeOn(singleThreadedStoreUpdateScheduler)
                    .toSingle()
                    .flatMap { sites ->
                        val store = store.state
                        // Checked again because the account may have been logged out while the
                        // sites request was in flight. The local store above holds a state
                        // snapshot and shadows the property, which is why the dispatch uses
                        // this.store.
                        if (isAccountAvailableInStore(accountId)) {
                            // Keeps pending or joining sites that the server list does not include
                            // yet, so refreshing does not drop sites the user is still waiting on.
                            val filteredSiteList = mergeUnavailableSitesInAccount(sites, store.accountsMap()[accountId]!!)
                            if (storage.updateAccountProducts(accountId, filteredSiteList)) {
                                this.store.dispatch(AccountAction.UpdateAccountProducts(accountId, filteredSiteList))
                                Single.just(this.store.state.accountsMap()[accountId]).subscribeOn(io)
                            } else {
                                Single.error<AuthAccount>(RuntimeException("Unable to update account with new sites")).subscribeOn(io)
                            }
                        } else {
                            Sawyer.safe.e(TAG, "Cannot update sites. Account not available any more")
                            Single.error<AuthAccount>(RuntimeException("Account not available anymore")).subscribeOn(io)
                        }
                    }.onErrorResumeNext { throwable ->
                        val account = store.state.accountsMap()[accountId]
                        // Recovery rule: if the account still exists and its site state is neither
                        // AVAILABLE nor REFRESHING, the account is emitted instead of the error.
                        // For example, a NO_CONNECTIVITY failure makes doOnSiteError set
                        // ERROR_NO_INTERNET_CONNECTIVITY, so the caller receives the account
                        // carrying that state. A storage failure after doOnNext has set AVAILABLE
                        // still propagates as an error.
                        if (account != null && account.authSiteState != AuthSiteState.AVAILABLE &&
                            account.authSiteState != AuthSiteState.REFRESHING
                        ) {
                            Single.just(account).subscribeOn(io)
                        } else {
                            Single.error<AuthAccount>(throwable).subscribeOn(io)
                        }
                    }
            }
        },
        onFailure = {
            Single.error(it)
        }
    )

    /**
     * Gets a token through getFreshTokenIfRequiredForStoredAccount, which may refresh or expand
     * it, then requests the profile from the environment's private API host, persists it,
     * dispatches it, and returns the updated account.
     */
    override fun refreshProfileForLoggedInAccount(accountId: String) = runCatching {
        checkIfAccountAvailable(accountId, "Cannot continue with refreshProfileForLoggedInAccount, account not found")
    }.fold(
        onSuccess = {
            val accountToUpdate = store.state.accountsMap()[accountId]!!
            if (accountToUpdate.authToken == null) {
                Single.error<AuthAccount>(RuntimeException("Auth Token not found while fetching the user profile"))
                    .subscribeOn(io)
            } else {
                val accountToUpdateAuthEnvironment: AuthEnvironment = accountToUpdate.authEnvironment!!
                // The domain entry may be null; it is only asserted non-null inside the lambda, so
                // a missing entry surfaces as an error from the Single chain.
                val entry = config.findDomainEntry(accountToUpdateAuthEnvironment)
                getFreshTokenIfRequiredForStoredAccount(accountId).flatMap { token ->
                    loginUseCase.getProfileForUser(entry!!.apiPrivateHostname, token).subscribeOn(io)
                        .observeOn(singleThreadedStoreUpdateScheduler)
                        .toSingle()
                        .onErrorResumeNext { error ->
                            if (error is ValidationError && error.errorType == ValidationError.Type.WRONG_CREDENTIALS) {
                                // WRONG_CREDENTIALS from the profile call is converted to
                                // InvalidTokenError so callers can tell a rejected token apart
                                // from other failures; every other error passes through unchanged.
                                Single.error<UserProfileResponse>(InvalidTokenError("Unable to update profile, Invalid token"))
                            } else {
                                Single.error<UserProfileResponse>(error)
                            }
                        }.flatMap { userProfileResponse: UserProfileResponse ->
                            if (updateStoreWithNewProfile(accountId, getAuthAccountProfile(userProfileResponse))) {
                                // Emitted only after both storage and store hold the new profile;
                                // updateStoreWithNewProfile returns false if the account vanished
                                // meanwhile.
                                Single.just<AuthAccount>(store.state.accountsMap()[accountId])
                            } else {
                                Single.error<AuthAccount>(RuntimeException("Unable to update account with new profile"))
                            }
                        }
                }
            }
        },
        onFailure = {
            Single.error(it)
        }
    )

    /**
     * Used while an account is still being signed in: sites and profile are fetched with the
     * caller's token and environment under the mobile token flow screen context. The sites path
     * also writes site state into the store. The result pairs the combined response with the token
     * the profile request actually used, which may be a refreshed one.
     */
    override fun getSitesAndProfileForAccountBeingLoggedIn(
        accountId: String,
        accountToken: AuthToken,
        authEnvironment: AuthEnvironment
    ): Observable<Pair<SitesAndProfileResponse, AuthToken>> {
        val loginUseCaseContext = UseCaseContext(GASAuthEvents.AuthScreen.MOBILE_TOKEN_FLOW_SCREEN)
        val sites = getSitesAndHandleError(
            accountId = accountId,
            authToken = accountToken,
            authEnvironment = authEnvironment,
            loginUseCaseContext = loginUseCaseContext
        )
        // Profile analytics are bracketed here: started before the request is built, then marked
        // success per emission or marked failed on error.
        authAnalytics.taskStart(GASAuthEvents.AuthTaskId.PROFILE_REST_API)
        val profile = getProfileForAccountBeingLoggedIn(
            accountId = accountId,
            accountToken = accountToken,
            authEnvironment = authEnvironment,
            loginUseCaseContext = loginUseCaseContext
        ).doOnNext {
            authAnalytics.taskSuccess(GASAuthEvents.AuthTaskId.PROFILE_REST_API)
        }.doOnError { throwable ->
            authAnalytics.taskFail(GASAuthEvents.AuthTaskId.PROFILE_REST_API, throwable = throwable)
            Sawyer.safe.e(TAG, "getProfileAndHandleError: Unknown error while fetching profile")
            // A profile failure resets the site state to NOT_SET, overriding whatever the sites
            // path may already have written.
            store.dispatch(AccountAction.SetAccountSiteState(accountId, AuthSiteState.NOT_SET))
        }
        // zip combines the first emission of each stream; if either stream fails, the combined
        // Observable fails.
        return Observable.zip(
            sites,
            profile
        ) { sitesAndProfileResponse, profileResponse ->
            val token = profileResponse.first
            val auth_aid = profileResponse.second
            val authAccountProfile = getAuthAccountProfile(token)
            val profileResponseAID = token.accountId
            val profileAndSites = SitesAndProfileResponse(
                products = sitesAndProfileResponse,
                profile = authAccountProfile,
                remoteId = profileResponseAID
            )
            Pair(profileAndSites, auth_aid)
        }
    }

    /**
     * Searches every account, whatever its sign-in state, and returns the first match in the map's
     * iteration order.
     */
    override fun getAccountWithRemoteId(remoteId: String): AuthAccount? {
        return store.state.accountsMap().values.firstOrNull { it.remoteId == remoteId }
    }

    /**
     * Same lookup restricted to SIGNED_IN accounts, so partial or errored accounts with this
     * remote id are ignored.
     */
    override fun getSignedInAccountWithRemoteId(remoteId: String): AuthAccount? {
        for (accountEntry in getSignedInAuthAccountMap().values) {
            if (remoteId == accountEntry.remoteId) {
                return accountEntry
            }
        }
        return null
    }

    override fun getAccount(accountLocalId: String): AuthAccount? {
        return store.state.accountsMap()[accountLocalId]
    }

    /**
     * Delegates to a createAuthAccount overload that takes each collaborator explicitly; the
     * store-update scheduler is wrapped as a coroutine dispatcher so account writes stay on that
     * same single thread.
     */
    override suspend fun createAuthAccount(
        environment: AuthEnvironment,
        tokens: AuthTokenOAuth
    ): Result<AuthAccount> = createAuthAccount(
        authTokenModuleApi = getAuthTokenModuleApi(),
        environment = environment,
        authTokenOAuth = tokens,
        authAnalytics = authAnalytics,
        loginUseCase = loginUseCase,
        ioScheduler = io,
        accountUpdateDispatcher = SchedulerCoroutineDispatcher(singleThreadedStoreUpdateScheduler),
        config = config,
        store = store,
        storage = storage
    )

    /**
     * The key set of the account map; membership in it is exactly what isAccountAvailableInStore
     * and checkIfAccountAvailable test.
     */
    override fun retrieveAllLocalIds() = store.state.accountsMap().keys

    /**
     * Throws IllegalArgumentException, raised in filterAccounts, when email, siteUrl and cloudId
     * are all null or empty.
     */
    @Throws(IllegalArgumentException::class)
    override fun getFilteredSignedInAuthAccounts(email: String?, siteUrl: String?, cloudId: String?): Set<AuthAccount> {
        val accounts = getSignedInAuthAccountMap().values
        return filterAccounts(accounts, email, siteUrl, cloudId)
    }

    /**
     * The signed-in and partial maps are merged into a HashSet, so an account found in both
     * collapses to one entry by AuthAccount equality before filtering.
     */
    @Throws(IllegalArgumentException::class)
    override fun getFilteredSignedInOrPartialAccounts(email: String?, siteUrl: String?, cloudId: String?): Set<AuthAccount> {
        val allEligibleAccounts = HashSet<AuthAccount>()
        allEligibleAccounts.addAll(getSignedInAuthAccountMap().values)
        allEligibleAccounts.addAll(getPartialAuthAccountMap().values)
        return filterAccounts(allEligibleAccounts, email, siteUrl, cloudId)
    }

    /**
     * An unknown account yields ERR_LOGOUT_NO_SUCH_ACCOUNT as a value, not an error. The store
     * entry is removed only after storage removal succeeds, and results are delivered on io.
     */
    override fun logout(accountId: String, accountStatsReporter: AccountStatsReporter?): Single<LogoutStatus> {
        return Single.fromCallable {
            val account = store.state.accountsMap()[accountId]
            return@fromCallable if (account == null) {
                Sawyer.safe.e(TAG, Exception("ERR_LOGOUT_NO_SUCH_ACCOUNT"), "Error in logout.")
                LogoutStatus.ERR_LOGOUT_NO_SUCH_ACCOUNT
            } else {
                if (storage.removeAccount(accountId)) {
                    Sawyer.safe.d(TAG, "Account removed from storage.")
                    if (account.accountType == AuthAccountType.OAUTH &&
                        account.authEnvironment != null &&
                        account.authToken?.value is AuthTokenEnum.TypeOAuth
                    ) {
                        // Only OAuth accounts with an environment and an OAuth token are revoked.
                        // The revocation is started and not awaited, and its Boolean is ignored,
                        // so logout succeeds even if revocation later fails.
                        revokeTokensAysnc(
                            oauthToken = (account.authToken!!.value as AuthTokenEnum.TypeOAuth).oauthToken,
                            authEnvironment = account.authEnvironment!!,
                            reason = LOGOUT_REASON_AUTH_INTERNAL_API
                        )
                    }
                    // RemoveAccount and the stats report come after the storage removal and the
                    // revocation start, so the tokens used for revocation are read from the
                    // account captured before it leaves the store.
                    store.dispatch(
                        AccountAction.RemoveAccount(accountId)
                    )
                    accountStatsReporter?.report()
                    LogoutStatus.LOGOUT_SUCCESS
                } else {
                    Sawyer.safe.e(TAG, Exception("ERR_LOGOUT_REMOVAL_FAILED"), "Error in logout.")
                    LogoutStatus.ERR_LOGOUT_REMOVAL_FAILED
                }
            }
        }.subscribeOn(singleThreadedStoreUpdateScheduler)
            .observeOn(io)
    }

    /**
     * Runs only for a known account with non-empty tokens; both checks fail before any write.
     * Pending sites are merged into the products, then storage and store are updated together and
     * the account is re-read from the store.
     */
    override fun updateAccount(
        accountId: String,
        tokensMap: Map<String, String>,
        authAccountType: AuthAccountType,
        userProfileResponse: AuthAccountProfile,
        authProducts: List<AuthProductV2>
    ): Observable<AuthAccount> = runCatching {
        checkIfAccountAvailable(accountId, "AuthInternal::updateAccount account not found")
    }.fold(
        onSuccess = {
            if (tokensMap.isEmpty()) {
                // An empty token map is rejected here so an account is never persisted without
                // credentials.
                Sawyer.safe.e(TAG, "Cannot update store with new profile and tokens. Empty tokens after parsing cookie.")
                Observable.error(RuntimeException("Cannot create account. Empty tokens after parsing cookie."))
            } else {
                Observable.fromCallable<AuthAccount> {
                    // A storage failure is thrown as RuntimeException and becomes the Observable's
                    // error.
                    val updateResult =
                        updateAccountInStore(
                            accountId = accountId,
                            updatedTokens = tokensMap,
                            authAccountType = authAccountType,
                            accountProfile = userProfileResponse,
                            authProducts = authProducts
                        )
                    if (updateResult) {
                        store.state.accountsMap()[accountId]
                    } else {
                        throw RuntimeException("Could not update account")
                    }
                }.subscribeOn(singleThreadedStoreUpdateScheduler)
                    .observeOn(io)
            }
        },
        onFailure = {
            Observable.error(it)
        }
    )

    /**
     * Returns null when the account has no environment or when config has no domain entry for that
     * environment.
     */
    @Throws(MalformedURLException::class)
    override fun getAuthDomainConfigForAccount(account: AuthAccount): AuthDomainConfig? {
        val accountAuthEnvironment = account.authEnvironment
        if (accountAuthEnvironment != null) {
            val authDomain = config.findDomainEntry(accountAuthEnvironment)
            if (authDomain != null) {
                return AuthDomainConfig(authDomain)
            }
        }
        return null
    }

    /**
     * Returns a refreshed or scope-expanded token when required, otherwise the current token.
     */
    override fun getFreshTokenIfRequired(
        accountId: String,
        authToken: AuthToken?,
        authEnv: AuthEnvironment?,
        callerName: String
    ) = Single.fromCallable {
        // The whole callable runs on the single-threaded refresh scheduler, and every refresh
        // below blocks until it finishes, so concurrent callers run one at a time and each later
        // caller re-reads the store after the earlier refresh.
        checkIfAccountAvailable(accountId, "AuthInternal::getFreshTokenIfRequired account should not be null")
        val localAccountId = accountId.toLocalAccountIdOrThrow()
        val account = store.state.accountsMap()[accountId]!!
        // An explicit token and environment from the caller take precedence; otherwise the stored
        // ones are used, and the stored token must exist.
        val accountToken = authToken ?: account.authToken!!
        val authEnvironment = authEnv ?: account.authEnvironment
        val vendorType = accountToken.authAccountType

        // AA tokens are returned unchanged; the refresh and expansion logic below applies only to
        // OAuth tokens.
        if (vendorType == AuthAccountType.AA) {
            accountToken
        } else {
            // The cast assumes every non-AA token is OAuth. The decisions below use storeToken,
            // re-read from the store, but the None and fallback branches return accountToken, so a
            // caller-supplied token comes back unchanged in those cases.
            val oAuthTokens = (accountToken.value as AuthTokenEnum.TypeOAuth).oauthToken

            // Check for possible updated tokens
            val storeToken = store.state.accountsMap()[accountId]!!.authToken?.let {
                (it.value as AuthTokenEnum.TypeOAuth).oauthToken
            } ?: oAuthTokens

            // The legacy path applies only when the rework flag is off and the stored access token
            // is about to expire; with the flag off and a token that is not about to expire,
            // control still goes to getTokenRefreshType below.
            if (expandScopeReworkConfiguration.isEnabled().not() &&
                AccessToken(accessToken = storeToken.accessToken).isAboutToExpire()
            ) {
                // Storage is updated only for SIGNED_IN, PARTIAL or ERROR_PARTIAL accounts; other
                // states get the new tokens in the store alone, through skipStorage.
                val storeAccount = account.authSignInState == AuthSignInState.SIGNED_IN ||
                    account.authSignInState == AuthSignInState.PARTIAL ||
                    account.authSignInState == AuthSignInState.ERROR_PARTIAL
                getNewOAuthTokensOld(accountId, storeToken, authEnvironment!!, storeAccount, callerName).toBlocking().value()
            } else {
                // runBlocking bridges the suspending classifier onto this refresh-scheduler
                // thread, and the when below covers its three outcomes.
                val refreshType: TokenRefreshType = runBlocking { getTokenRefreshType(accountId, storeToken) }

                when (refreshType) {
                    TokenRefreshType.Refresh -> {
                        refreshToken(localAccountId, storeToken, authEnvironment!!, callerName)
                    }
                    TokenRefreshType.Expansion -> {
                        // Expansion needs a refresh token, asserted non-null here; the resulting
                        // NullPointerException is caught by runCatching and handled like any other
                        // expansion failure.
                        val expandResult: Result<AuthToken> = kotlin.runCatching {
                            runBlocking { expandScope(accountId, storeToken, authEnvironment!!, storeToken.refreshToken!!) }
                        }

                        expandResult.fold(
                            onSuccess = { expandedToken: AuthToken ->
                                expandedToken
                            },
                            onFailure = { throwable: Throwable ->
                                when (throwable) {
                                    is InterruptedException -> {
                                        // Interruption is rethrown instead of falling back, so a
                                        // cancelled or interrupted refresh thread is not masked by
                                        // a token refresh.
                                        throw throwable
                                    }
                                    // Expansion failed: refresh only if the token is about to expire
                                    else -> {
                                        // For example, if expansion fails with a network error
                                        // while the access token is still fresh, the caller's
                                        // original token is returned and no refresh is attempted.
                                        if (AccessToken(accessToken = storeToken.accessToken).isAboutToExpire()) {
                                            refreshToken(localAccountId, storeToken, authEnvironment!!, callerName)
                                        } else {
                                            accountToken
                                        }
                                    }
                                }
                            }
                        )
                    }
                    // accountToken may differ from storeToken when the caller passed an explicit
                    // token or the store held newer tokens.
                    TokenRefreshType.None -> accountToken
                }
            }
        }
    }.subscribeOn(singleThreadedRefreshTokenScheduler)
        .observeOn(io)

    /**
     * Blocks the calling thread, the refresh scheduler in every call here, until the refresh and
     * the account update complete; failures are thrown from toBlocking().value().
     */
    private fun refreshToken(
        localAccountId: LocalAccountId,
        currentToken: AuthTokenOAuth,
        authEnvironment: AuthEnvironment,
        callerName: String
    ): AuthToken {
        val freshToken = getNewOAuthTokens(localAccountId, currentToken, authEnvironment, callerName)
        return freshToken.toBlocking().value()
    }

    /**
     * @return returns a fresh token if needed and update the store.
     */
    override fun getFreshTokenIfRequiredForStoredAccount(accountId: String) = getFreshTokenIfRequiredForStoredAccount(accountId, "AuthInternalApi")

    /**
     * Passes null token and environment so getFreshTokenIfRequired uses the values stored on the
     * account.
     */
    override fun getFreshTokenIfRequiredForStoredAccount(accountId: String, callerName: String) = getFreshTokenIfRequired(accountId, null, null, callerName)

    /**
     * Direct field mapping from the REST profile, except that picture becomes pictureUrl.
     */
    internal fun getAuthAccountProfile(userProfileResponse: UserProfileResponse) =
        AuthAccountProfile(
            name = userProfileResponse.name,
            email = userProfileResponse.email,
            pictureUrl = userProfileResponse.picture,
            accountStatus = userProfileResponse.accountStatus,
            accountType = userProfileResponse.accountType,
            timezoneInfo = userProfileResponse.timezoneInfo,
            locale = userProfileResponse.locale
        )

    /**
     * Legacy refresh: fetches new tokens on io, then hops to the store-update scheduler so merging
     * tokens and updating store and storage happen on the thread that serialises account writes.
     */
    private fun getNewOAuthTokensOld(
        accountId: String,
        authToken: AuthTokenOAuth,
        authEnvironment: AuthEnvironment,
        updateStorage: Boolean,
        callerName: String
    ): Single<AuthToken> {
        return getAuthTokenModuleApi().getFreshOAuthTokens(authEnvironment, authToken, callerName).subscribeOn(io)
            .observeOn(singleThreadedStoreUpdateScheduler)
            .map { freshAuthTokens ->
                updateAccountAfterTokenRefresh(authToken, freshAuthTokens, accountId, updateStorage)
            }
    }

    /**
     * Newer refresh path: the fetch runs on io and the account update is handed to
     * updateTokensForSignedInAccount, whose returned AuthToken becomes the result; this path does
     * not switch to the store-update scheduler.
     */
    private fun getNewOAuthTokens(
        localAccountId: LocalAccountId,
        authToken: AuthTokenOAuth,
        authEnvironment: AuthEnvironment,
        callerName: String
    ): Single<AuthToken> =
        authTokenModuleApi.getFreshOAuthTokens(authEnvironment, authToken, callerName)
            .subscribeOn(io)
            .map { response: AuthTokenOAuth ->
                runBlocking {
                    // runBlocking runs the suspending update on the io thread that delivered the
                    // response.
                    updateTokensForSignedInAccount(localAccountId, authToken, response)
                }
            }

    /**
     * Returns a token rebuilt from the merged map only after the store update succeeds; otherwise
     * it throws, which fails the refresh for the caller.
     */
    private fun updateAccountAfterTokenRefresh(
        authToken: AuthTokenOAuth,
        freshAuthTokens: AuthTokenOAuth,
        accountId: String,
        updateStorage: Boolean
    ): AuthToken {
        // The merged map keeps every key of the old token and overwrites the access and id tokens,
        // plus the refresh token when one was returned.
        val refreshedToken = getUpdatedTokensMap(authToken, freshAuthTokens)

        // skipStorage is the inverse of updateStorage, so accounts outside the signed-in and
        // partial states are refreshed in memory only.
        if (updateStoreWithNewTokens(
                accountId = accountId,
                updatedTokens = refreshedToken,
                authAccountType = AuthAccountType.OAUTH,
                skipStorage = !updateStorage
            )
        ) {
            // Both keys are always written by getUpdatedTokensMap, so these assertions hold; the
            // refresh token may be absent.
            val accessToken = refreshedToken["accessToken"]!!
            val idToken = refreshedToken["idToken"]!!
            val refreshToken = refreshedToken["refreshToken"]
            return AuthToken(AuthTokenOAuth(accessToken, idToken, refreshToken))
        } else {
            throw RuntimeException("AuthInternal::getFreshTokenIfRequired Unable to update storage account with new tokens")
        }
    }

    /**
     * Throws RuntimeException with a message listing every known local id, which lets a
     * missing-account failure be diagnosed from the breadcrumb alone.
     */
    private fun checkIfAccountAvailable(accountId: String, logMessage: String) {
        if (!isAccountAvailableInStore(accountId)) {
            val message = getAccountUnavailableLoggingMessage(accountId = accountId, message = logMessage)
            val throwable = RuntimeException(message)
            // The breadcrumb is recorded before the throw, so it is kept even when a caller such
            // as runCatching swallows the exception.
            Sawyer.safe.recordBreadcrumb(throwable.message, emptyMap())
            throw throwable
        }
    }

    /**
     * Adds a bare AuthAccount carrying only the local id to the store; nothing is written to
     * storage. Returns true only when an account was added.
     */
    override fun restoreAccountIfNotAvailable(localAccountId: String): Boolean {
        if (!isAccountAvailableInStore(localAccountId)) {
            store.dispatch(AccountAction.AddAccount(AuthAccount(localAccountId)))
            return true
        }
        return false
    }

    /**
     * Checks only membership of the local id, whatever the account's sign-in state.
     */
    private fun isAccountAvailableInStore(localAccountId: String): Boolean {
        return retrieveAllLocalIds().contains(localAccountId)
    }

    /**
     * Uses the caller's token and environment rather than stored ones, since the account is still
     * being signed in, and pairs the profile with the token actually used.
     */
    private fun getProfileForAccountBeingLoggedIn(
        accountId: String,
        accountToken: AuthToken,
        authEnvironment: AuthEnvironment,
        loginUseCaseContext: UseCaseContext = LoginUseCase.defaultContext
    ): Observable<Pair<UserProfileResponse, AuthToken>> {
        val entry = config.findDomainEntry(authEnvironment)
        // The token may be refreshed or expanded first; TAG is passed as the caller name.
        return getFreshTokenIfRequired(accountId, accountToken, authEnvironment, TAG).toObservable().flatMap { token: AuthToken ->
            loginUseCase.getProfileForUser(entry!!.apiPrivateHostname, token, loginUseCaseContext)
                .map { Pair(it, token) }
        }
    }

    /**
     * Normalises a sites response to the configured product ids: matching products are kept in
     * response order, then an empty placeholder is appended for each configured id the response
     * lacks. Example: response [A, X] with ids [A, B] gives [A, B(empty)], and X is dropped with a
     * warning.
     */
    internal fun getAuthSitesList(
        products: List<AuthProductV2>,
        productIds: List<String>
    ): List<AuthProductV2> {
        // first holds products whose id is configured and second holds the rest, which are
        // discarded after logging.
        val validProducts = products.partition { productIds.contains(it.productId.value) }

        val invalidProducts = validProducts.second
        // Placeholders have an empty second field and no workspaces, so every configured product
        // appears in the result even when the user has no sites for it.
        val missingProducts = productIds.filterNot { productId ->
            products.any { product -> product.productId.value == productId } }.map { productId ->
                AuthProductV2(ProductId(productId), "", emptyList())
        }

        // The warning fires only for unexpected products, not for missing ones.
        if (invalidProducts.isNotEmpty()) Sawyer.unsafe.w(
            TAG,
            "Sites response does not seem to have all the expected product ids, invalid sites: [%s] , expected product ids: [%s]",
            invalidProducts.toString(), productIds.toString()
        )

        // Result order is the kept products followed by the placeholders in config order.
        return validProducts.first + missingProducts
    }

    /**
     * Sites pipeline with site-state bookkeeping: an unknown account becomes an error Observable;
     * a config without Atlassian tenants short-circuits; otherwise it gets a token, marks
     * REFRESHING, fetches, normalises, and sets AVAILABLE or ERROR_NO_SITES, while failures are
     * mapped by doOnSiteError.
     */
    private fun getSitesAndHandleError(
        accountId: String,
        authToken: AuthToken,
        authEnvironment: AuthEnvironment,
        loginUseCaseContext: UseCaseContext = LoginUseCase.defaultContext
    ): Observable<List<AuthProductV2>> {
        return runCatching {
            checkIfAccountAvailable(accountId, "Cannot continue with getSitesAndHandleError, account not found")
        }.fold(
            onSuccess = {
                val productIds = config.productIds
                if (config.atlassianTenantsType == AtlassianTenants.NoAtlassianTenants) {
                    // With no Atlassian tenants no request is made; the account is marked
                    // ERROR_NO_SITES and one empty product per configured id is emitted.
                    store.dispatch(AccountAction.SetAccountSiteState(accountId, AuthSiteState.ERROR_NO_SITES))
                    val emptyProducts = productIds.map { productId ->
                        AuthProductV2(productId, "", emptyList())
                    }
                    Observable.just(emptyProducts)
                } else {
                    // Analytics start here, before the token step, but success and failure are
                    // recorded only on the inner sites request, so a token failure leaves the task
                    // without an outcome.
                    authAnalytics.taskStart(GASAuthEvents.AuthTaskId.AVAILABLE_SITES_REST_API)
                    val entry = config.findDomainEntry(authEnvironment)
                    // Token refresh errors bypass doOnSiteError, attached to the inner request, so
                    // they leave the site state as it was.
                    getFreshTokenIfRequired(accountId, authToken, authEnvironment, TAG).toObservable().flatMap { token: AuthToken ->
                        store.dispatch(AccountAction.SetAccountSiteStateToRefreshing(accountId))
                        loginUseCase.getAccessibleProductsForUser(
                            entry!!.apiPrivateHostname,
                            token,
                            productIds.map { it.value },
                            useCaseContext = loginUseCaseContext
                        )
                            .map { partialProducts: List<AuthProductV2> -> getAuthSitesList(partialProducts, productIds.map { it.value }) }
                            .doOnNext { sites: List<AuthProductV2> ->
                                authAnalytics.taskSuccess(GASAuthEvents.AuthTaskId.AVAILABLE_SITES_REST_API)
                                // AVAILABLE needs at least one workspace in any product;
                                // placeholders alone produce ERROR_NO_SITES.
                                val siteState =
                                    if (sites.any { it.workspaces.isNotEmpty() }) AuthSiteState.AVAILABLE else AuthSiteState.ERROR_NO_SITES
                                store.dispatch(AccountAction.SetAccountSiteState(accountId, siteState))
                            }
                            .doOnError(doOnSiteError(accountId))
                    }
                }
            },
            onFailure = { Observable.error(it) }
        )
    }

    /**
     * Maps a sites failure to a site state: WRONG_CREDENTIALS gives ERROR_INVALID_TOKEN,
     * NO_CONNECTIVITY gives ERROR_NO_INTERNET_CONNECTIVITY, and anything else gives ERROR_UNKNOWN.
     * As a doOnError action it records the state and lets the error continue downstream.
     */
    private fun doOnSiteError(accountId: String) = Action1<Throwable> { e ->
        if (e is ValidationError) {
            authAnalytics.taskFail(GASAuthEvents.AuthTaskId.AVAILABLE_SITES_REST_API, throwable = e)
            when (e.errorType) {
                ValidationError.Type.WRONG_CREDENTIALS -> store.dispatch(AccountAction.SetAccountSiteState(accountId, AuthSiteState.ERROR_INVALID_TOKEN))
                ValidationError.Type.NO_CONNECTIVITY -> store.dispatch(
                    AccountAction.SetAccountSiteState(accountId, AuthSiteState.ERROR_NO_INTERNET_CONNECTIVITY)
                )
                else -> {
                    Sawyer.safe.e(TAG, e, "unknown error while loading sites")
                    store.dispatch(AccountAction.SetAccountSiteState(accountId, AuthSiteState.ERROR_UNKNOWN))
                }
            }
        } else {
            authAnalytics.taskFail(GASAuthEvents.AuthTaskId.AVAILABLE_SITES_REST_API, throwable = e)
            Sawyer.safe.e(TAG, e, "unknown error while loading sites")
            store.dispatch(AccountAction.SetAccountSiteState(accountId, AuthSiteState.ERROR_UNKNOWN))
        }
    }

    /**
     * Combines fetched products with the account's pending and joining sites. Example: fetched
     * [P1{a,b}] and pending [P1{c}, P2{d}] give [P1{a,b,c}, P2{d}].
     */
    private fun mergeUnavailableSitesInAccount(products: List<AuthProductV2>, authAccount: AuthAccount): List<AuthProductV2> {
        val pendingAndJoiningSites = authAccount.pendingAndJoiningSites
        val allProductsHaveNoSites = products.all { it.workspaces.isEmpty() }

        return when {
            // Without pending or joining sites, the fetched list is used as is, including empty
            // products.
            pendingAndJoiningSites.isEmpty() -> {
                products
            }

            // If nothing fetched has a workspace, and also when the fetched list is empty, only
            // the pending and joining products are returned and the empty fetched entries are
            // dropped.
            allProductsHaveNoSites -> {
                pendingAndJoiningSites
            }

            else -> {
                // A shallow copy of each product so the list can be edited without changing the
                // fetched list.
                val mergedProducts = products.map {
                    it.copy()
                }.toMutableList()

                // Each pending product replaces its fetched counterpart with the same productId,
                // and is appended if there is none.
                pendingAndJoiningSites.forEach { existingProduct ->
                    val mergedProduct = mergedProducts.find { product ->
                        product.productId == existingProduct.productId
                    }

                    // Fetched workspaces come first, so on a cloudId clash the fetched one wins
                    // over the pending entry.
                    val mergedWorkspaces = (mergedProduct?.workspaces.orEmpty() + existingProduct.workspaces).distinctBy {
                        it.cloudId
                    }

                    // Product-level fields come from the pending entry, and only its workspaces
                    // are merged.
                    val updatedProduct = existingProduct.copy(workspaces = mergedWorkspaces)

                    if (mergedProduct != null) {
                        mergedProducts.remove(mergedProduct)
                    }

                    // Merged products are appended at the end, so the result order can differ from
                    // the fetched order.
                    mergedProducts.add(updatedProduct)
                }

                return mergedProducts
            }
        }
    }

    /**
     * Filters to SIGNED_IN; mapValues with identity just yields a new map, not a view of the
     * state.
     */
    private fun getSignedInAccounts(state: AuthState): Map<String, AuthAccount> {
        return state.accountsMap()
            .filter { entry -> entry.value.authSignInState == AuthSignInState.SIGNED_IN }
            .mapValues { it.value }
    }

    /**
     * isAccountPartial is compared to true explicitly; accounts for which it is not true are
     * excluded.
     */
    private fun getPartialAccounts(state: AuthState): Map<String, AuthAccount> {
        return state.accountsMap()
            .filter { entry -> entry.value.isAccountPartial == true }
            .mapValues { it.value }
    }

    /**
     * With only an email, matching is by email. With a site URL and/or a cloud id, the result is
     * the union of the site-URL match and the cloud-id match, each also constrained by email when
     * one is given.
     */
    @Throws(IllegalArgumentException::class)
    private fun filterAccounts(
        accountsToBeFiltered: Collection<AuthAccount>,
        email: String?,
        siteUrl: String?,
        cloudId: String?
    ): Set<AuthAccount> {
        // At least one criterion must be non-empty; otherwise the whole query is rejected.
        if (email.isNullOrEmpty() && siteUrl.isNullOrEmpty() && cloudId.isNullOrEmpty()) {
            throw IllegalArgumentException("filterAccounts: email and siteUrl and cloudId are  Empty")
        }

        val filteredAccountSet = mutableSetOf<AuthAccount>()
        if (siteUrl.isNullOrEmpty() && cloudId.isNullOrEmpty()) {
            // Safe assertion: reaching this branch means site URL and cloud id are both empty, so
            // the first check guarantees email is non-empty.
            val filteredAccountsBasedOnEmail = filterAccountsByEmail(ArrayList(accountsToBeFiltered), email!!)
            filteredAccountSet.addAll(filteredAccountsBasedOnEmail)
        } else {
            if (!siteUrl.isNullOrEmpty()) {
                val filteredAccountsBySiteUrl = filterAccountsByEmailAndSiteUrl(ArrayList(accountsToBeFiltered), email, siteUrl)
                filteredAccountSet.addAll(filteredAccountsBySiteUrl)
            }

            if (!cloudId.isNullOrEmpty()) {
                val filteredAccountsByCloudId = filterAccountsByEmailAndCloudId(ArrayList(accountsToBeFiltered), email, cloudId)
                filteredAccountSet.addAll(filteredAccountsByCloudId)
            }
        }

        return filteredAccountSet
    }

    /**
     * Email matching goes through AuthTokenModuleApi.validate rather than string equality.
     */
    internal fun filterAccountsByEmail(accounts: List<AuthAccount>, email: String): Set<AuthAccount> {
        val filteredAccountsSet = mutableSetOf<AuthAccount>()
        for (account in accounts) {
            if (getAuthTokenModuleApi().validate(email, account.userProfile.email)) {
                filteredAccountsSet.add(account)
            }
        }
        return filteredAccountsSet
    }

    /**
     * A malformed site URL returns an empty set. An account is included once if any of its sites
     * has the same host as the URL and, when an email is given, its profile email equals it
     * exactly.
     */
    internal fun filterAccountsByEmailAndSiteUrl(accounts: List<AuthAccount>, email: String?, siteUrlString: String?): Set<AuthAccount> {
        val checkEmail = !email.isNullOrEmpty()
        var siteUrl: URL? = null
        try {
            siteUrl = URL(siteUrlString)
        } catch (e: MalformedURLException) {
            e.printStackTrace()
            Sawyer.safe.wtf(TAG, e, "Unexpected site url passed format$siteUrlString")
            // Also reached for a URL string the URL constructor rejects, so an unparsable site
            // filter matches nothing instead of throwing.
            return setOf()
        }

        val filteredAccountList = mutableListOf<AuthAccount>()
        for (account in accounts) {
            // Accounts with no workspaces are skipped without checks.
            val allSites = account.allWorkspaces

            if (allSites.isNullOrEmpty()) {
                continue
            }

            for (site in allSites) {
                try {
                    // Only the host is compared, so sites differing only in path or scheme can
                    // match the same URL.
                    if (!site.isSiteUrlHostSameAs(siteUrl)) {
                        continue
                    }
                } catch (e: MalformedURLException) {
                    Sawyer.safe.wtf(TAG, e, "Unexpected url format in site ${site.workspaceUrl}")
                    continue
                }

                // Exact string comparison, unlike the cloud-id filter, which uses validate; an
                // email mismatch means no site of this account can match.
                if (checkEmail && account.userProfile.email != email) {
                    continue
                }
                filteredAccountList.add(account)
                // Stops after the first matching site so each account is added once.
                break
            }
        }

        return filteredAccountList.toSet()
    }

    /**
     * An account matches when any of its workspaces has this cloudId; when an email is given, the
     * profile email must also pass validate.
     */
    internal fun filterAccountsByEmailAndCloudId(accounts: List<AuthAccount>, email: String?, cloudId: String?): Set<AuthAccount> {
        val checkEmail = !email.isNullOrEmpty()

        val filteredAccountList = mutableListOf<AuthAccount>()
        for (account in accounts) {
            val allSites = account.allWorkspaces

            if (allSites.isNullOrEmpty()) {
                continue
            }

            for (site in allSites) {
                // With a null email, emailsMatch is false but checkEmail is false too, so the
                // email condition is ignored; an empty email likewise disables the check.
                val emailsMatch = email?.let {
                    getAuthTokenModuleApi().validate(
                        it,
                        account.userProfile.email
                    )
                } ?: false
                // Compares the raw cloud id value; a null cloudId never equals a workspace id
                // unless that id is null.
                if (site.cloudId.value == cloudId && (!checkEmail || emailsMatch)) {
                    filteredAccountList.add(account)
                    break
                }
            }
        }

        return filteredAccountList.toSet()
    }

    /**
     * Returns false for an unknown account or a storage failure; the store gets the new profile
     * only after storage accepts it.
     */
    internal fun updateStoreWithNewProfile(accountId: String, userProfileResponse: AuthAccountProfile): Boolean {
        if (!isAccountAvailableInStore(accountId)) {
            Sawyer.safe.e(TAG, "Cannot update profile. No such accountId")
            return false
        }

        if (storage.updateAccountProfile(accountId, userProfileResponse)) {
            store.dispatch(AccountAction.UpdateAccountProfile(accountId, userProfileResponse))
            return true
        }
        return false
    }

    /**
     * skipStorage dispatches to the store without persisting; the legacy refresh uses it for
     * accounts outside the signed-in and partial states.
     */
    private fun updateStoreWithNewTokens(accountId: String, updatedTokens: Map<String, String>, authAccountType: AuthAccountType, skipStorage: Boolean = false): Boolean {
        if (!isAccountAvailableInStore(accountId)) {
            Sawyer.safe.e(TAG, "Cannot updateTokens. No such accountId")
            return false
        }

        // Short-circuit order matters: when skipStorage is true, storage is never touched.
        if (skipStorage || storage.updateAccountTokens(accountId, updatedTokens, authAccountType)) {
            Sawyer.safe.d(TAG, "Tokens updated in storage.")
            store.dispatch(AccountAction.UpdateAccountTokens(accountId, updatedTokens, authAccountType))
            return true
        } else {
            Sawyer.safe.e(TAG, "Failed to update tokens in storage.")
            return false
        }
    }

    /**
     * Updates tokens, profile and sites in one storage call, then mirrors the same values into the
     * store; false means neither changed.
     */
    private fun updateAccountInStore(
        accountId: String,
        updatedTokens: Map<String, String>,
        authAccountType: AuthAccountType,
        accountProfile: AuthAccountProfile,
        authProducts: List<AuthProductV2>
    ): Boolean {
        // The local store shadows the property and holds a state snapshot, which is why the
        // dispatch below goes through this.store.
        val store = store.state
        if (!isAccountAvailableInStore(accountId)) {
            Sawyer.safe.e(TAG, "Cannot updateAccount. No such accountId")
            return false
        }
        // Pending and joining sites survive the update through the same merge used when sites are
        // refreshed.
        val newSiteList = mergeUnavailableSitesInAccount(authProducts, store.accountsMap()[accountId]!!)
        return if (storage.updateAccount(accountId, updatedTokens, authAccountType, accountProfile, newSiteList)) {
            Sawyer.safe.d(TAG, "Account updated in storage.")
            this.store.dispatch(AccountAction.UpdateAccount(accountId, updatedTokens, authAccountType, accountProfile, newSiteList))
            true
        } else {
            Sawyer.safe.e(TAG, "Failed to update account in storage.")
            false
        }
    }

    /**
     * Builds the token map to store after a refresh, starting from the old token's map so keys
     * that the fresh token does not carry are kept.
     */
    private fun getUpdatedTokensMap(
        authToken: AuthTokenOAuth,
        refreshedTokens: AuthTokenOAuth
    ): Map<String, String> {
        val refreshedTokensMap = authToken.toMap().toMutableMap()
        refreshedTokensMap["accessToken"] = refreshedTokens.accessToken
        refreshedTokensMap["idToken"] = refreshedTokens.idToken
        // An old refresh token is preserved when the server returns none, so a later refresh still
        // has one to use.
        if (refreshedTokens.refreshToken != null) {
            refreshedTokensMap["refreshToken"] = refreshedTokens.refreshToken
        }
        return refreshedTokensMap
    }

    /**
     * Returns false when config has no domain entry for the environment. Otherwise it starts
     * revocation on io and returns true at once: true means the request was started, not that it
     * succeeded, and later failures are only logged.
     */
    private fun revokeTokensAysnc(
        oauthToken: AuthTokenOAuth,
        authEnvironment: AuthEnvironment,
        reason: String
    ): Boolean {
        val result: Boolean
        // Without a domain entry there is no endpoint to call, so revocation is skipped.
        if (config.findDomainEntry(authEnvironment) == null) {
            result = false
        } else {
            // The catch covers only exceptions thrown while building or subscribing; asynchronous
            // failures reach the error callback.
            result = try {
                getAuthTokenModuleApi().revokeOAuthTokens(authEnvironment, oauthToken, reason)
                    .subscribeOn(io).subscribe(
                        { },
                        { error ->
                            Sawyer.unsafe.e(TAG, "Revoke Token failed", error)
                        }
                    )
                // Set before revocation completes.
                true
            } catch (e: Exception) {
                Sawyer.unsafe.e(TAG, e, "Error when revoking refresh token.")
                false
            }
        }

        return result
    }

    /**
     * Appends the known ids to the caller's message; example: message m, ids {a, b}, missing c
     * gives "m and localId list: a,b, localId: [c]".
     */
    private fun getAccountUnavailableLoggingMessage(
        accountId: String,
        message: String
    ): String {
        var throwableMessage: String
        val allLocalAccountIds: Set<String> = retrieveAllLocalIds()
        throwableMessage = if (allLocalAccountIds.isEmpty()) {
            java.lang.String.format(
                Locale.US,
                "%s and localId list is empty, localId: [%s]",
                message,
                accountId
            )
        } else {
            // Ids are joined with commas in the set's iteration order.
            val allLocalAccountIdsStringValue = allLocalAccountIds.stream().collect(Collectors.joining(","))
            java.lang.String.format(
                Locale.US,
                "%s and localId list: %s, localId: [%s]",
                message,
                allLocalAccountIdsStringValue, accountId
            )
        }
        return throwableMessage
    }

    /**
     * TAG doubles as the callerName for token refreshes started in this class, and
     * LOGOUT_REASON_AUTH_INTERNAL_API is the reason sent when logout revokes tokens.
     */
    companion object {
        const val TAG = "AuthInternalApi"
        private const val LOGOUT_REASON_AUTH_INTERNAL_API = "authInternalApi.logout"
    }
}
