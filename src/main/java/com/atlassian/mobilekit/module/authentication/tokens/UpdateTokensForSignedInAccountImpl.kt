/*
 * Refreshes an account's OAuth tokens by layering the new values over the existing token map. The
 * merged map is written to persistent storage only when the account's sign-in state allows it, and
 * is then dispatched to the store. The whole of invoke runs on a dispatcher built from the
 * single-threaded store-update scheduler, so the state read, the storage write and the dispatch
 * happen in that order on one thread. Storage is written first, so a failed write throws before
 * the store changes.
 */
package com.atlassian.mobilekit.module.authentication.tokens

import com.atlassian.mobilekit.idcore.coroutines.rx1.SchedulerCoroutineDispatcher
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.redux.actions.AccountAction
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountType
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSignInState
import com.atlassian.mobilekit.module.authentication.redux.model.AuthState
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.redux.model.LocalAccountId
import com.atlassian.mobilekit.module.authentication.redux.reductor.StoreApi
import com.atlassian.mobilekit.module.authentication.redux.storage.StorageActions
import com.atlassian.mobilekit.module.authentication.v2.StoreUpdateScheduler
import javax.inject.Inject
import kotlinx.coroutines.withContext
import rx.Scheduler

/**
 * [UpdateTokensForSignedInAccount] implementation.
 */
public class UpdateTokensForSignedInAccountImpl @Inject internal constructor(
    private val store: StoreApi<AuthState, AccountAction>,
    private val storage: StorageActions,
    @StoreUpdateScheduler private val singleThreadedStoreUpdateScheduler: Scheduler,
) : UpdateTokensForSignedInAccount {
    override suspend fun invoke(
        accountId: LocalAccountId,
        existingTokens: AuthTokenOAuth,
        newTokens: AuthTokenOAuth,
    ): AuthToken = withContext(SchedulerCoroutineDispatcher(singleThreadedStoreUpdateScheduler)) {
        val state = store.state
        // Throws IllegalArgumentException when the local id has no entry in the accounts map.
        val account = requireNotNull(state.accountsMap()[accountId.value]) {
            "Could not find account (localId: $accountId) for token update"
        }
        val updatedTokens = getUpdatedTokensMap(existingTokens, newTokens)

        // Storage is only updated for accounts that are signed in or partially signed in
        when (account.authSignInState) {
            AuthSignInState.SIGNED_IN,
            AuthSignInState.PARTIAL,
            AuthSignInState.ERROR_PARTIAL -> updateTokensInStorage(accountId, updatedTokens)
            else -> Unit
        }
        // The store gets the merged map in every sign-in state, including states where storage was
        // skipped.
        updateTokensInStore(accountId, updatedTokens)
        // The !! calls hold because getUpdatedTokensMap always sets accessToken and idToken.
        // refreshToken may be absent, and then stays null.
        val updatedOAuthTokens = AuthTokenOAuth(
            accessToken = updatedTokens["accessToken"]!!,
            idToken = updatedTokens["idToken"]!!,
            refreshToken = updatedTokens["refreshToken"],
        )
        AuthToken(updatedOAuthTokens)
    }

    private fun getUpdatedTokensMap(
        authToken: AuthTokenOAuth,
        refreshedTokens: AuthTokenOAuth,
    ): HashMap<String, String> {
        // Copies every existing entry, so keys other than the three token keys carry over
        // unchanged.
        val tokenMap = authToken.toMap().toMutableMap()
        tokenMap["accessToken"] = refreshedTokens.accessToken
        tokenMap["idToken"] = refreshedTokens.idToken
        // The refresh token is replaced only when a new one is present. For example, an existing
        // refreshToken=r1 with a null new refresh token keeps r1.
        refreshedTokens.refreshToken?.apply { tokenMap["refreshToken"] = this }
        return HashMap(tokenMap)
    }

    private fun updateTokensInStorage(accountId: LocalAccountId, updatedTokens: Map<String, String>) {
        // A false result is logged and turned into a RuntimeException, which aborts invoke before
        // the store is touched.
        if (!storage.updateAccountTokens(accountId.value, updatedTokens, AuthAccountType.OAUTH)) {
            Sawyer.safe.e(TAG, "Failed to update tokens in storage.")
            throw RuntimeException("Unable to update storage account with new tokens")
        } else {
            Sawyer.safe.d(TAG, "Tokens updated in storage.")
        }
    }

    private fun updateTokensInStore(accountId: LocalAccountId, updatedTokens: Map<String, String>) {
        store.dispatch(AccountAction.UpdateAccountTokens(accountId.value, updatedTokens, AuthAccountType.OAUTH))
    }

    private companion object {
        private const val TAG = "UpdateTokensForSignedInAccountImpl"
    }
}
