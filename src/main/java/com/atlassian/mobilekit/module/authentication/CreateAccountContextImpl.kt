/*
 * Creates or updates a signed-in OAuth account in four steps: refresh the tokens, list the
 * configured products the user can reach, fetch the profile and remote id, then save the account.
 * Each step runs inside withTracing and turns an Rx call, subscribed on ioScheduler, into a
 * suspending result with await. On failure a step tags the span, finishes it with an error
 * category for known error types, and rethrows through throwAsDomainError. The save step writes to
 * storage before it dispatches to the store. When the remote id is already signed in, it updates
 * that account and then throws AccountAlreadyExists.
 */
package com.atlassian.mobilekit.module.authentication

import com.atlassian.mobilekit.idcore.coroutines.rx1.await
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig
import com.atlassian.mobilekit.module.authentication.error.TokenError
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.provider.LoginUseCase
import com.atlassian.mobilekit.module.authentication.provider.UseCaseContext
import com.atlassian.mobilekit.module.authentication.redux.actions.AccountAction
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountType
import com.atlassian.mobilekit.module.authentication.redux.model.AuthProductV2
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSignInState
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSiteState
import com.atlassian.mobilekit.module.authentication.redux.model.AuthState
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.redux.reductor.StoreApi
import com.atlassian.mobilekit.module.authentication.redux.storage.StorageActions
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenModuleApi
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuth
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonPrimitive
import rx.Scheduler
import java.util.UUID

/**
 * Holds the collaborators the steps share: every Rx call subscribes on ioScheduler, and
 * updateOrCreateAccount reads and dispatches to store on accountUpdateDispatcher.
 */
internal class CreateAccountContextImpl(
    override val analytics: AuthAnalytics,
    private val loginUseCase: LoginUseCase,
    internal val authTokenModuleApi: AuthTokenModuleApi,
    internal val ioScheduler: Scheduler,
    private val config: AuthConfig,
    private val accountUpdateDispatcher: CoroutineDispatcher,
    internal val store: StoreApi<AuthState, AccountAction>,
    internal val storage: StorageActions
) : CreateAccountContext {
    /**
     * Returns refreshed OAuth tokens for the environment, tagging the span with the attempt count
     * of each try.
     */
    override suspend fun getFreshTokens(
        environment: AuthEnvironment,
        tokens: AuthTokenOAuth
    ): AuthTokenOAuth {
        // The Result from retry goes through recoverCatching, which always rethrows, so getOrThrow
        // either returns the refreshed tokens or raises the domain error.
        return withTracing("getFreshTokens", analytics) { span ->
            retry { retryCount ->
                span.set("retryCount", JsonPrimitive(retryCount))
                authTokenModuleApi.getFreshOAuthTokens(
                    authEnvironment = environment,
                    oauthToken = tokens,
                    callerName = "AuthApi::createAuthAccount"
                )
                    .subscribeOn(ioScheduler)
                    .map { refreshedTokens ->
                        if (refreshedTokens.refreshToken == null) {
                            // The refresh response may omit the refresh token, so the caller's one
                            // is kept: a response with refreshToken null and input tokens holding
                            // "r1" yields the new tokens carrying "r1".
                            refreshedTokens.copy(refreshToken = tokens.refreshToken)
                        } else {
                            refreshedTokens
                        }
                    }
                    .await()
            }.recoverCatching { throwable ->
                span.addCommonTags(throwable)
                // Only TokenError and IllegalArgumentException finish the span here with a
                // category; any other throwable goes straight to the rethrow.
                when (throwable) {
                    is TokenError -> span.finish(throwable.toFailure())
                    is IllegalArgumentException -> span.finish(
                        Span.Status.Failure(
                            errorCategory = ErrorCategory.Contract(dependency = Dependency.oauthRefreshTokenRest),
                            cause = throwable
                        )
                    )
                }
                // Whatever this throws turns the Result into a failure, which getOrThrow then
                // raises.
                throwable.throwAsDomainError()
            }.getOrThrow()
        }
    }

    /**
     * Returns the accessible products that are in config.productIds, followed by an empty entry
     * for each configured product the user cannot reach.
     */
    override suspend fun getAvailableSites(
        environment: AuthEnvironment,
        tokens: AuthTokenOAuth
    ): List<AuthProductV2> {
        // A missing domain entry for the environment fails the call before any network request,
        // with the span finished as an invalid-configuration contract error.
        return withTracing("getAvailableSites", analytics) { span ->
            val domain = config.findDomainEntry(environment)?.apiPrivateHostname
                ?: run {
                    val throwable = CreateAccountError.ConfigurationError("Domain not found for environment")
                    span.finish(
                        Span.Status.Failure(
                            errorCategory = ErrorCategory.Contract(dependency = Dependency.invalidConfiguration),
                            cause = throwable
                        )
                    )
                    throw throwable
                }
            try {
                // Only the first emission of the accessible-products stream is used.
                val availableProducts = loginUseCase.getAccessibleProductsForUser(
                    baseUrl = domain,
                    authToken = AuthToken(tokens),
                    productIds = config.productIds.map { it.value },
                    useCaseContext = UseCaseContext(authScreen = GASAuthEvents.AuthScreen.NONE)
                )
                    .first().toSingle()
                    .subscribeOn(
                        ioScheduler
                    )
                    .await()
                // Products the server returns that are not configured are dropped.
                val availableProductsMapped = availableProducts
                    .filter { config.productIds.contains(it.productId) }

                // Configured products the user has no access to are added without sites
                val unavailableSites = config.productIds
                    .filterNot { product ->
                        availableProducts.any { it.productId == product }
                    }.map {
                        // Example: configured A, B, C and accessible A, D give A with its sites,
                        // then B and C with an empty name and no workspaces; D is dropped.
                        AuthProductV2(it, "", emptyList())
                    }

                availableProductsMapped + unavailableSites
            } catch (throwable: Throwable) {
                span.addCommonTags(throwable)
                // Validation and argument errors are attributed to the accessible-products REST
                // dependency before the throwable is rethrown as a domain error.
                when (throwable) {
                    is ValidationError -> span.finish(throwable.toFailure(Dependency.accessibleProductsRest))
                    is IllegalArgumentException -> span.finish(
                        Span.Status.Failure(
                            errorCategory = ErrorCategory.Contract(dependency = Dependency.accessibleProductsRest),
                            cause = throwable
                        )
                    )
                }
                throwable.throwAsDomainError()
            }
        }
    }

    /**
     * Returns the user's profile paired with the accountId from the same response, which later
     * serves as the remote id.
     */
    override suspend fun getProfileAndRemoteId(
        environment: AuthEnvironment,
        tokens: AuthTokenOAuth
    ): Pair<AuthAccountProfile, String> {
        return withTracing("getProfileAndRemoteId", analytics) { span ->
            val domain = config.findDomainEntry(environment)?.apiPrivateHostname
                ?: run {
                    val throwable = CreateAccountError.ConfigurationError("Domain not found for environment")
                    span.finish(
                        Span.Status.Failure(
                            errorCategory = ErrorCategory.Contract(dependency = Dependency.invalidConfiguration),
                            cause = throwable
                        )
                    )
                    throw throwable
                }
            try {
                loginUseCase.getProfileForUser(
                    baseUrl = domain,
                    authToken = AuthToken(tokens)
                )
                    .map {
                        // Copies the profile fields one to one; only the first emitted profile is
                        // used.
                        AuthAccountProfile(
                            name = it.name,
                            email = it.email,
                            pictureUrl = it.picture,
                            accountStatus = it.accountStatus,
                            accountType = it.accountType,
                            timezoneInfo = it.timezoneInfo,
                            locale = it.locale
                        ) to it.accountId
                    }
                    .first()
                    .toSingle()
                    .subscribeOn(ioScheduler)
                    .await()
            } catch (throwable: Throwable) {
                span.addCommonTags(throwable)
                when (throwable) {
                    is ValidationError -> span.finish(throwable.toFailure(Dependency.userProfileRest))
                    is IllegalArgumentException -> span.finish(
                        Span.Status.Failure(
                            errorCategory = ErrorCategory.Contract(dependency = Dependency.userProfileRest),
                            cause = throwable
                        )
                    )
                }
                throwable.throwAsDomainError()
            }
        }
    }

    /**
     * Saves the account built from the earlier steps. It returns it when the remote id is new, or
     * updates the existing entry and throws AccountAlreadyExists.
     */
    override suspend fun updateOrCreateAccount(
        environment: AuthEnvironment,
        remoteId: String,
        tokens: AuthTokenOAuth,
        profile: AuthAccountProfile,
        products: List<AuthProductV2>
    ): AuthAccount {
        return withTracing("updateOrCreateAccount", analytics) { span ->
            withContext(accountUpdateDispatcher) {
                // Only a SIGNED_IN account with the same remote id counts as existing; a
                // signed-out one with that id leads to a new local id and the new-account path.
                val existingAccount = store.state.accountsMap().values.firstOrNull {
                    it.remoteId == remoteId && it.authSignInState == AuthSignInState.SIGNED_IN
                }
                // Reusing the local id keeps a re-login on the same account entry; otherwise a
                // random UUID identifies the new account.
                val localAccId = existingAccount?.localId ?: UUID.randomUUID().toString()
                val accountType = AuthAccountType.OAUTH
                val newAccountToStore = AuthAccount(
                    localAccId,
                    accountType,
                    remoteId,
                    AuthSignInState.SIGNED_IN,
                    if (products.any { it.workspaces.isNotEmpty() }) {
                        AuthSiteState.AVAILABLE
                    } else {
                        AuthSiteState.ERROR_NO_SITES
                    },
                    tokens.toMap(),
                    products,
                    profile,
                    null,
                    environment
                )
                // Storage is written first; when addAccount returns false the store is left
                // untouched and a RetriableError is thrown.
                if (storage.addAccount(newAccountToStore).not()) {
                    val exception = CreateAccountError.RetriableError("Failed to save account")
                    span.finish(
                        Span.Status.Failure(
                            errorCategory = ErrorCategory.Dependency(dependency = Dependency.dataKit),
                            cause = exception
                        )
                    )
                    throw exception
                }
                // A new account is added through the action that also removes duplicates, and the
                // account is returned normally.
                if (existingAccount == null) {
                    store.dispatch(
                        AccountAction.AddSignedInAccountAndRemoveDuplicates(
                            localId = localAccId,
                            remoteId = remoteId,
                            environment = environment,
                            tokens = tokens.toMap(),
                            accountType = AuthAccountType.OAUTH,
                            profile = profile,
                            products = products
                        )
                    )
                } else {
                    // The existing account's pending and joining sites are merged in so the update
                    // does not drop them.
                    val mergedProducts = products.mergeUnavailableSitesInAccount(existingAccount)
                    store.dispatch(
                        AccountAction.UpdateAccount(
                            localAccountId = localAccId,
                            updatedTokens = tokens.toMap(),
                            accountType = AuthAccountType.OAUTH,
                            accountProfile = profile,
                            updatedProduct = mergedProducts
                        )
                    )
                    // The exception carries newAccountToStore, which is built from the incoming
                    // products, not from mergedProducts.
                    val exception =
                        CreateAccountError.AccountAlreadyExists(newAccountToStore, "Account already exists")
                    analytics.trackPlatformEvent(GASAuthEvents.accountAlreadyExists)
                    // The span is finished as a success before the throw, so this path counts as a
                    // completed update in tracing.
                    span.finish(Span.Status.Success)
                    throw exception
                }
                // Only the new-account path reaches this return.
                newAccountToStore
            }
        }
    }

    /**
     *  Merges the pending and joining sites of the old account (authAccount) into this
     *  list of products. A product present in both gets the workspaces of both, an
     *  absent one is appended.
     */
    private fun List<AuthProductV2>.mergeUnavailableSitesInAccount(
        authAccount: AuthAccount
    ): List<AuthProductV2> {
        // Folds each pending product into the running list, so later pending products see the
        // result of earlier merges.
        var mergedProducts = this
        authAccount.pendingAndJoiningSites.forEach { pendingProduct ->
            val matchedNewProduct = mergedProducts.find { it.productId == pendingProduct.productId }
            // Example: this list is P1(a), P2(b) and pending is P1(a, c), P3(d); P1 is replaced to
            // give P2(b), P1(a, c), and then P3 is appended to give P2(b), P1(a, c), P3(d).
            mergedProducts = if (matchedNewProduct != null) {
                val mergedWorkspaces = (matchedNewProduct.workspaces + pendingProduct.workspaces)
                    .distinctBy { it.cloudId }
                // Fields other than workspaces come from the pending product, and the merged
                // product moves to the end of the list.
                val product = pendingProduct.copy(
                    workspaces = mergedWorkspaces
                )
                (mergedProducts - matchedNewProduct) + product
            } else {
                // A pending product with no match in the new list is appended unchanged.
                mergedProducts + pendingProduct
            }
        }
        return mergedProducts
    }
}
