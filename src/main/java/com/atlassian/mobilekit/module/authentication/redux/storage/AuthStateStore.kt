/*
 * Persists the accounts map and keeps an in-memory copy, persistedState, that matches the last
 * successful write. retrieve() loads the stored state and reconciles its version number. When
 * needed it converts V1 product lists to the V2 product/workspace shape, then prunes expired
 * partial accounts before returning. Each mutator copies the accounts map through getStateCopy(),
 * rebuilds the one affected AuthAccount, writes the whole map through save() and reports the
 * outcome as a Boolean, turning DatakitException into false. Every public method except
 * initStateStore() is @Synchronized on the instance, and retrieve() must run before any mutator.
 */
package com.atlassian.mobilekit.module.authentication.redux.storage

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountType
import com.atlassian.mobilekit.module.authentication.redux.model.AuthProductV2
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSiteState
import com.atlassian.mobilekit.module.authentication.redux.model.AuthState
import com.atlassian.mobilekit.module.authentication.redux.model.AuthStateImpl
import com.atlassian.mobilekit.module.authentication.redux.model.AuthWorkspace
import com.atlassian.mobilekit.module.authentication.redux.model.CloudId
import com.atlassian.mobilekit.module.authentication.redux.model.ProductId
import com.atlassian.mobilekit.module.authentication.utils.AaUtils
import com.atlassian.mobilekit.module.datakit.DatakitException
import java.io.IOException
import java.util.Collections
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Scoped as a singleton so one persistedState backs every caller; each save writes the whole
 * accounts map, so separate instances would overwrite each other's changes.
 */
@Singleton
class AuthStateStore @Inject constructor(
    private val authAnalytics: AuthAnalytics,
    private val dataStore: DataStore,
    private val dataMigrator: DataMigrator
) : StateStorage<AuthState>, StorageActions {

    /**
     * Set by retrieve() and replaced by every successful save(); all other methods read it through
     * getStateCopy(), so retrieve() must run first or they throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var persistedState: AuthState

    /**
     * Delegates to dataMigrator and, unlike the other public methods, holds no lock.
     */
    override fun initStateStore() {
        dataMigrator.migrateDataIfNeeded()
    }

    @Synchronized
    @Throws(IOException::class)
    override fun retrieve(): AuthState {

        try {
            // When the store returns null, an empty accounts map is used, so the checks below
            // still run on a valid state.
            persistedState = dataStore.retrieve() ?: emptyState()
            // A version of 0 is treated as unset and stamped as current, so an unversioned store
            // holding no V1 data is not migrated.
            if (dataStore.version == 0) {
                dataStore.version = STORAGE_VERSION
            }
            // A version claiming V2 is not trusted on its own: if any account still has a
            // non-empty productList, the version is pushed back to 1 so the migration below runs.
            // Example: stored version 0 with V1 data becomes 2 at the check above, then 1 here,
            // then migrates.
            if (dataStore.version > AUTH_PRODUCT_V1_STORAGE_VERSION) {
                if (persistedState.containsAuthProductV1()) {
                    dataStore.version = AUTH_PRODUCT_V1_STORAGE_VERSION
                    authAnalytics.trackPlatformEvent(GASAuthEvents.authStateVersionReverted)
                }
            }
            // Any version other than STORAGE_VERSION enters this branch, including the value 1 set
            // just above.
            if (dataStore.version != STORAGE_VERSION) {
                // need to migrate state
                Sawyer.safe.d(TAG, "The current version of Auth File --> ${dataStore.version}")
                // The version is set before the write, and save() also replaces persistedState, so
                // the migrated map is both stored and returned.
                persistedState = migrateToAuthProductV2(persistedState)
                dataStore.version = STORAGE_VERSION

                save(persistedState)

                // Reached only when the save above did not throw.
                authAnalytics.trackPlatformEvent(GASAuthEvents.authStateMigrated)
            }

            // remove the partial accounts that have been there for 10 days
            removeOldPartialAccountsAndUpdateAuthEnvironmentForAAAccounts()
            // Reflects the partial-account cleanup only if that cleanup's save succeeded.
            return persistedState
        } catch (exception: DatakitException) {
            // A null exception message is reported as an empty reason; the exception is then
            // rethrown so the caller still sees the failure.
            authAnalytics.trackPlatformEvent(
                GASAuthEvents.authStateRetrievalFailed,
                mapOf("error_reason" to (exception.message ?: ""))
            )
            throw exception
        }
    }

    @Synchronized
    override fun addAccount(saveAccount: AuthAccount): Boolean {

        // Works on a copy so a rejected or failed write leaves persistedState untouched.
        val copiedState = getStateCopy().accountsMap().toMutableMap()
        // Iterates a snapshot list of the values, so removing entries from copiedState inside the
        // loop does not invalidate the iteration.
        copiedState.values.toMutableList().forEach { savedAccount ->
            if (savedAccount.remoteId == saveAccount.remoteId) {
                // For an existing account with the same remoteId: new partial over stored complete
                // is rejected, new over stored complete is logged as a duplicate but still
                // replaces it, and anything over a stored partial replaces it silently.
                when {
                    saveAccount.isAccountPartial && !savedAccount.isAccountPartial -> {

                        Sawyer.safe.wtf(
                            TAG,
                            IllegalStateException("Partial account tried replacing complete account"),
                            "Partial account tried replacing complete account"
                        )
                        // This return leaves addAccount itself, because forEach is inline, so
                        // nothing is saved.
                        return false
                    }
                    !savedAccount.isAccountPartial -> {
                        Sawyer.safe.wtf(
                            TAG,
                            IllegalStateException("store has duplicate complete account"),
                            "Store has duplication complete account."
                        )
                    }
                }
                // Removes by the stored localId, so a new account with a different localId does
                // not leave two entries for one remoteId.
                copiedState.remove(savedAccount.localId)
            }
        }

        copiedState[saveAccount.localId] = saveAccount
        return try {
            this.save(AuthStateImpl(copiedState.toMap()))
            // The account count after the add is sent under the key "error_code".
            authAnalytics.trackEvent(
                GASAuthEvents.loginAccountAddedNew,
                mapOf("error_code" to copiedState.size)
            )
            true
        } catch (e: DatakitException) {
            // Returns false; because save() assigns persistedState only after the write, memory
            // keeps the pre-call accounts.
            Sawyer.unsafe.wtf(TAG, e, "Failed to persist adding an account")
            false
        }
    }

    @Synchronized
    override fun removeAccount(accountId: String): Boolean {
        val copiedState = getStateCopy().accountsMap().toMutableMap()
        // Removing an unknown id is a no-op on the map, yet the state is still saved and true is
        // returned.
        copiedState.remove(accountId)
        return try {
            this.save(AuthStateImpl(copiedState))
            authAnalytics.trackEvent(
                GASAuthEvents.loginAccountRemoved,
                mapOf("error_code" to copiedState.size)
            )
            true
        } catch (e: DatakitException) {
            Sawyer.unsafe.wtf(TAG, e, "Failed to persist account removal.")
            false
        }
    }

    @Synchronized
    override fun updateAccountProducts(
        accountId: String,
        updatedProducts: List<AuthProductV2>
    ): Boolean {
        val copiedState = getStateCopy().accountsMap().toMutableMap()

        if (!copiedState.containsKey(accountId)) {
            Sawyer.safe.e(TAG, "Failed to update account. No such accountId.")
            return false
        }
        val oldAccount: AuthAccount? = copiedState[accountId]
        // Example: products with workspaces [] and [w1] give AVAILABLE; an empty product list, or
        // every product without workspaces, gives ERROR_NO_SITES.
        val authSiteState: AuthSiteState = if (updatedProducts.any { it.workspaces.isNotEmpty() }) {
            AuthSiteState.AVAILABLE
        } else {
            AuthSiteState.ERROR_NO_SITES
        }

        // Requires stored tokens and profile, since !! throws otherwise. The ninth argument,
        // filled from account.authError during migration, is null here, so updating products
        // clears any stored error; the other update methods do the same.
        oldAccount?.let { account ->
            copiedState[accountId] = AuthAccount(
                account.localId,
                account.accountType,
                account.remoteId,
                account.authSignInState,
                authSiteState,
                account.tokens!!,
                Collections.unmodifiableList(updatedProducts),
                account.userProfile!!,
                null,
                account.authEnvironment
            )
        } ?: run {
            Sawyer.safe.e(TAG, "There is no saved account to update Proudcts")
            return false
        }
        return try {
            this.save(AuthStateImpl(copiedState))
            true
        } catch (e: DatakitException) {
            Sawyer.unsafe.wtf(TAG, e, "Failed to persist updatedAccount with products.")
            false
        }
    }

    @Synchronized
    override fun updateAccountProfile(
        accountId: String,
        accountProfile: AuthAccountProfile
    ): Boolean {
        val copiedState = getStateCopy().accountsMap().toMutableMap()

        if (!copiedState.containsKey(accountId)) {
            Sawyer.safe.e(TAG, "Failed to update account. No such accountId.")
            return false
        }
        val oldAccount: AuthAccount? = copiedState[accountId]

        // Only the profile changes; products and site state are kept as stored.
        oldAccount?.let { account ->

            copiedState[accountId] = AuthAccount(
                account.localId,
                account.accountType,
                account.remoteId,
                account.authSignInState,
                account.authSiteState,
                account.tokens!!,
                account.products,
                accountProfile,
                null,
                account.authEnvironment
            )
        } ?: run {
            Sawyer.safe.e(TAG, "There is no saved account to update profile")
            return false
        }

        return try {
            this.save(AuthStateImpl(copiedState))
            true
        } catch (e: DatakitException) {
            Sawyer.unsafe.wtf(TAG, e, "Failed to persist account when updating the profile.")
            false
        }
    }

    @Synchronized
    override fun updateAccountTokens(
        accountId: String,
        updatedTokens: Map<String, String>,
        accountType: AuthAccountType
    ): Boolean {
        val copiedState = getStateCopy().accountsMap().toMutableMap()

        if (!copiedState.containsKey(accountId)) {
            Sawyer.safe.e(TAG, "Failed to update account. No such accountId.")
            return false
        }
        val oldAccount: AuthAccount? = copiedState[accountId]

        oldAccount?.let { account ->

            if (account.accountType != accountType) {
                Sawyer.safe.w(
                    TAG,
                    "updateAccountTokens: Changing AccountType from %s to %s",
                    account.accountType,
                    accountType
                )
            }

            // Tokens are replaced wholesale with the given map; no merge with the old tokens
            // happens.
            copiedState[account.localId] = AuthAccount(
                account.localId,
                accountType,
                account.remoteId,
                account.authSignInState,
                account.authSiteState,
                updatedTokens,
                account.products,
                account.userProfile!!,
                null,
                account.authEnvironment
            )
        } ?: run {
            Sawyer.safe.e(TAG, "There is no saved account to update Tokens")
            return false
        }

        return try {
            this.save(AuthStateImpl(copiedState.toMap()))
            true
        } catch (e: DatakitException) {
            Sawyer.unsafe.wtf(TAG, e, "Failed to persist updated account with tokens.")
            false
        }
    }

    @Synchronized
    override fun updateAccount(
        accountId: String,
        updatedTokens: Map<String, String>,
        accountType: AuthAccountType,
        accountProfile: AuthAccountProfile,
        updatedProductList: List<AuthProductV2>
    ): Boolean {
        val copiedState = getStateCopy().accountsMap().toMutableMap()

        if (!copiedState.containsKey(accountId)) {
            Sawyer.safe.e(TAG, "Failed to update account. No such accountId.")
            return false
        }
        val oldAccount: AuthAccount? = copiedState[accountId]

        // Applies tokens, type, profile and products in one write, deriving site state from the
        // new products exactly as updateAccountProducts does.
        oldAccount?.let { account ->
            val authSiteState: AuthSiteState =
                if (updatedProductList.any { it.workspaces.isNotEmpty() }) {
                    AuthSiteState.AVAILABLE
                } else {
                    AuthSiteState.ERROR_NO_SITES
                }

            if (account.accountType != accountType) {
                Sawyer.safe.w(
                    TAG,
                    "updateAccount: Changing AccountType from %s to %s",
                    account.accountType,
                    accountType
                )
            }

            copiedState[accountId] = AuthAccount(
                account.localId,
                accountType,
                account.remoteId,
                account.authSignInState,
                authSiteState,
                Collections.unmodifiableMap(updatedTokens),
                Collections.unmodifiableList(updatedProductList),
                accountProfile,
                null,
                account.authEnvironment
            )
        } ?: run {
            Sawyer.safe.e(TAG, "There is no saved account to update the account")
            return false
        }

        return try {
            this.save(AuthStateImpl(copiedState.toMap()))
            true
        } catch (e: DatakitException) {
            Sawyer.unsafe.wtf(TAG, e, "Failed to persist account update.")
            false
        }
    }

    @Synchronized
    override fun addSite(
        accountId: String,
        productIds: List<String>,
        workspace: AuthWorkspace
    ): Boolean {
        val copiedState = getStateCopy().accountsMap().toMutableMap()

        if (!copiedState.containsKey(accountId)) {
            Sawyer.safe.e(TAG, "Failed to update account. No such accountId.")
            return false
        }
        val oldAccount = copiedState[accountId]
            ?: run {
                Sawyer.safe.e(TAG, "There is no saved account to add site")
                return false
            }

        // For each id, the workspace is cloned with that productId. An existing product drops any
        // workspace with the same cloudId, gets the clone appended and moves to the end of the
        // list. An unknown id gets a new product with an empty second field. Example: [A(c1), B]
        // with ids ["A","C"] and site c1 gives [B, A(c1'), C(c1')].
        val newOrUpdatedProductList = oldAccount.products.toMutableList()
        productIds.forEach { pId ->
            val existingProduct = newOrUpdatedProductList.find { it.productId.value == pId }

            val productWorkspace = workspace.copy(productId = ProductId(pId))
            val updatedProduct = existingProduct?.let { product ->
                val oldSite = product.workspaces
                val updatedWorkspaceList =
                    oldSite.filterNot { it.cloudId == workspace.cloudId }.plus(productWorkspace)

                // Removing before the add below keeps one entry per productId; a repeated id in
                // productIds finds the updated product and replaces its c1 again rather than
                // duplicating it.
                newOrUpdatedProductList.remove(product)
                product.copy(workspaces = updatedWorkspaceList)
            } ?: AuthProductV2(
                ProductId(pId),
                "",
                listOf(productWorkspace)
            )

            newOrUpdatedProductList.add(updatedProduct)
        }

        // authSiteState is copied unchanged; adding a site does not recompute it.
        copiedState[accountId] = AuthAccount(
            oldAccount.localId,
            oldAccount.accountType,
            oldAccount.remoteId,
            oldAccount.authSignInState,
            oldAccount.authSiteState,
            oldAccount.tokens!!,
            Collections.unmodifiableList(newOrUpdatedProductList),
            oldAccount.userProfile!!,
            null,
            oldAccount.authEnvironment
        )
        try {
            this.save(AuthStateImpl(copiedState.toMap()))
        } catch (e: DatakitException) {
            Sawyer.unsafe.wtf(TAG, e, "Failed to persist account update with site.")
            return false
        }
        return true
    }

    @Synchronized
    override fun removeSite(accountId: String, site: AuthWorkspace): Boolean {
        val copiedState = getStateCopy().accountsMap().toMutableMap()

        if (!copiedState.containsKey(accountId)) {
            Sawyer.safe.e(TAG, "Failed to update account. No such accountId.")
            return false
        }
        val oldAccount = copiedState[accountId]
        // Drops the site with this cloudId from every product; products left with no workspaces
        // are kept.
        val updatedProductList = oldAccount?.products?.map { product ->
            val updatedWorkspaceList =
                product.workspaces.filterNot { workspace -> workspace.cloudId == site.cloudId }
            product.copy(workspaces = updatedWorkspaceList)
        }

        // An account with no products returns false without saving. Otherwise the state is saved
        // and true returned, even if no product held the site.
        return if (oldAccount != null && !updatedProductList.isNullOrEmpty()) {
            copiedState[accountId] = AuthAccount(
                oldAccount.localId,
                oldAccount.accountType,
                oldAccount.remoteId,
                oldAccount.authSignInState,
                oldAccount.authSiteState,
                oldAccount.tokens!!,
                Collections.unmodifiableList(updatedProductList),
                oldAccount.userProfile!!,
                null,
                oldAccount.authEnvironment
            )
            try {
                this.save(AuthStateImpl(copiedState.toMap()))
            } catch (e: DatakitException) {
                Sawyer.unsafe.wtf(TAG, e, "Failed to persist after removing the site.")
                return false
            }
            true
        } else {
            false
        }
    }

    /**
     * Only the site's cloudId is used to locate the workspace to change.
     */
    @Synchronized
    override fun updateSiteStatus(
        localAccountId: String,
        site: AuthWorkspace,
        status: AuthWorkspace.SiteStatus
    ): Boolean = mutateSite(localAccountId, site.cloudId) { it.copy(status = status) }

    @Synchronized
    override fun updateSiteLocalNotificationId(
        localAccountId: String,
        site: AuthWorkspace,
        notificationId: Int
    ): Boolean =
        mutateSite(localAccountId, site.cloudId) { it.copy(notificationId = notificationId) }

    @Synchronized
    private fun mutateSite(
        localAccountId: String,
        cloudId: CloudId,
        mutation: (AuthWorkspace) -> AuthWorkspace
    ): Boolean {
        val copiedState = getStateCopy().accountsMap().toMutableMap()

        if (!copiedState.containsKey(localAccountId)) {
            Sawyer.safe.e(TAG, "Failed to update account. No such accountId.")
            return false
        }
        val account = copiedState[localAccountId]
            ?: run {
                Sawyer.safe.e(TAG, "There is no saved account to update site status")
                return false
            }

        //Must check if workspace exists
        account.allWorkspaces.find { it.cloudId == cloudId }
            ?: run {
                Sawyer.safe.e(TAG, "There is no workspace to update site status")
                return false
            }

        // The mutation hits every workspace with this cloudId across all products, so a site
        // cloned per product by addSite is updated in each of them.
        val newProductsWithUpdatedStatus = account.products.map { product ->
            val newWorkspacesWithUpdatedStatus = product.workspaces.map { workspace ->
                when (workspace.cloudId) {
                    cloudId -> {
                        mutation(workspace)
                    }
                    else -> {
                        workspace
                    }
                }
            }
            product.copy(workspaces = newWorkspacesWithUpdatedStatus)
        }

        // Site state is copied unchanged; only the workspaces inside the products differ.
        copiedState[localAccountId] = AuthAccount(
            account.localId,
            account.accountType,
            account.remoteId,
            account.authSignInState,
            account.authSiteState,
            account.tokens!!,
            Collections.unmodifiableList(newProductsWithUpdatedStatus),
            account.userProfile!!,
            null,
            account.authEnvironment
        )

        try {
            this.save(AuthStateImpl(copiedState.toMap()))
        } catch (e: DatakitException) {
            Sawyer.unsafe.wtf(TAG, e, "Failed to persist account update")
            return false
        }

        return true
    }

    /**
     * Returns a new empty auth state.
     */
    @Synchronized
    private fun emptyState(): AuthState = AuthStateImpl(emptyMap())

    /**
     * Copies only the map; AuthAccount objects are shared with persistedState, and the mutators
     * replace entries with new AuthAccount instances rather than changing shared ones.
     */
    @Synchronized
    private fun getStateCopy(): AuthState {
        val copiedAccountMap = persistedState.accountsMap().toMap()
        return AuthStateImpl(copiedAccountMap)
    }

    // removes expired partial accounts and fills in the auth environment of AA accounts lacking one
    @Synchronized
    private fun removeOldPartialAccountsAndUpdateAuthEnvironmentForAAAccounts() {
        val accountsToBeUpdated = getStateCopy().accountsMap().toMutableMap()
        val partialAccountDueForRemoval = mutableListOf<AuthAccount>()

        var isAccountEnvUpdatedForAAstate = false
        // updateAccountEnvIfRequired writes into this same map while it is being iterated. That
        // works because it replaces the value under an existing key, which is not a structural
        // change, as long as localId matches the key.
        accountsToBeUpdated.values.forEach { savedAccount: AuthAccount ->

            if (savedAccount.isAccountPartial &&
                savedAccount.isAccountTokenOlderThanDays(ALLOWED_PARTIAL_ACCOUNT_AGE_IN_DAYS)
            ) {
                partialAccountDueForRemoval.add(savedAccount)
            } else {
                // The call sits left of ||, so it runs for every account rather than stopping
                // after the first update.
                isAccountEnvUpdatedForAAstate = updateAccountEnvIfRequired(
                    savedAccount,
                    accountsToBeUpdated
                ) || isAccountEnvUpdatedForAAstate
            }
        }

        Sawyer.safe.d(TAG, "%d expired partial accounts found", partialAccountDueForRemoval.size)

        // Writes only when an expired partial account was found or an AA environment was filled
        // in; otherwise no save happens.
        if (partialAccountDueForRemoval.size != 0) {
            partialAccountDueForRemoval.forEach { accountToBeRemoved ->
                accountsToBeUpdated.remove(accountToBeRemoved.localId)
            }
        } else if (!isAccountEnvUpdatedForAAstate) {
            return
        }

        // A save failure is logged, not thrown, so retrieve() still returns; persistedState
        // reflects the cleaned map only when save() succeeds.
        try {
            this.save(AuthStateImpl(accountsToBeUpdated.toMap()))
        } catch (exception: DatakitException) {
            Sawyer.unsafe.wtf(TAG, exception, "Failed to persist new account.")
        }
    }

    /**
     * Applies only to AA accounts whose environment is null. The environment comes from the first
     * token key in the map's iteration order, and the account is replaced in the map with a copy
     * carrying it; returns true only in that case.
     */
    private fun updateAccountEnvIfRequired(
        savedAccount: AuthAccount,
        accountsToBeUpdated: MutableMap<String, AuthAccount>
    ): Boolean {
        if (savedAccount.accountType == AuthAccountType.AA && savedAccount.authEnvironment == null) {
            val tokens = savedAccount.tokens
            if (tokens != null && tokens.isNotEmpty()) {
                val authEnvironment =
                    AaUtils.getAuthEnvironmentForCookieName(tokens.keys.iterator().next())
                val accountWithEnvUpdated = AuthAccount(savedAccount, authEnvironment)
                accountsToBeUpdated[accountWithEnvUpdated.localId] = accountWithEnvUpdated
                return true
            }
            // With null or empty tokens the account is left as it is and false is returned.
            Sawyer.unsafe.e(TAG, "no tokens found for account type ${savedAccount.accountType}")
        }
        return false
    }

    /**
     * Not synchronized itself, but every caller is, so it runs under the instance lock; a
     * DatakitException from the store propagates to the caller.
     */
    private fun save(state: AuthState) {
        dataStore.save(state)
        // Only reached when the write succeeds, so memory matches what was stored.
        persistedState = state
    }

    /**
     * Only the first V1 product entry is converted. Each of its productIds becomes an
     * AuthProductV2 holding every site, tagged with that id. Example: productIds [a, b] with sites
     * [s1, s2] give a:[s1, s2] and b:[s1, s2]. Accounts without V1 products get an empty list, and
     * authError is carried over.
     */
    private fun migrateToAuthProductV2(stateToMigrate: AuthState): AuthState {
        val accounts = stateToMigrate.accountsMap()
        val stateWithV2Schema = accounts.mapValues { (_, account) ->
            val auth2ProductList = account.productList?.firstOrNull()?.let { product ->
                product.productIds.map { id ->
                    AuthProductV2(ProductId(id), "", product.siteList.map { AuthWorkspace.fromAuthSite(it, ProductId(id)) })
                }
            }.orEmpty()

            AuthAccount(
                account.localId,
                account.accountType,
                account.remoteId,
                account.authSignInState,
                account.authSiteState,
                account.tokens!!,
                auth2ProductList,
                account.userProfile!!,
                account.authError,
                account.authEnvironment
            )
        }
        return AuthStateImpl(stateWithV2Schema)
    }

    /**
     * True when any account still holds a non-empty V1 productList; retrieve() uses this to
     * distrust a V2 version number.
     */
    private fun AuthState.containsAuthProductV1(): Boolean {
        return this.accountsMap().values.any {
            !it.productList.isNullOrEmpty()
        }
    }

    companion object {
        // allowed age of partial accounts
        const val ALLOWED_PARTIAL_ACCOUNT_AGE_IN_DAYS = 10

        const val TAG = "AuthStateStore"
        /**
         * retrieve() migrates any stored version that differs from STORAGE_VERSION, and forces
         * this value when V1 data is found.
         */
        const val AUTH_PRODUCT_V1_STORAGE_VERSION = 1
        const val STORAGE_VERSION = 2
    }
}
