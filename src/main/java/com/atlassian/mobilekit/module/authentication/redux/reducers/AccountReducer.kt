/*
 * Applies account actions to a map of accounts keyed by local id and returns the resulting map
 * rather than changing the one passed in. Most handlers follow one pattern: check that the id
 * exists, copy the map into a HashMap, rebuild that AuthAccount with some fields replaced, store
 * it, and wrap the copy as unmodifiable. When the id is unknown, an error is logged and the
 * incoming map is returned as the same instance. Site state is derived from products: AVAILABLE if
 * any product has a workspace, else ERROR_NO_SITES. Site edits match workspaces by cloudId across
 * every product of one account.
 */
package com.atlassian.mobilekit.module.authentication.redux.reducers

import com.atlassian.mobilekit.module.authentication.redux.model.CloudId
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.redux.actions.AccountAction
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountType
import com.atlassian.mobilekit.module.authentication.redux.model.AuthError
import com.atlassian.mobilekit.module.authentication.redux.model.AuthProductV2
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSignInState
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSiteState
import com.atlassian.mobilekit.module.authentication.redux.model.AuthWorkspace
import com.atlassian.mobilekit.module.authentication.redux.model.ProductId
import com.atlassian.mobilekit.module.authentication.redux.reductor.Reducer
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment

import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap

/**
 * Reducer over the account map; holds no fields, so every result depends only on the state and
 * action passed to reduce.
 */
internal class AccountReducer : Reducer<Map<String, AuthAccount>, AccountAction> {

    /**
     * Routes each action to one handler. The when is an expression with no else branch, so it only
     * compiles while every AccountAction subtype has a branch; a new action type must get a branch
     * here.
     */
    override fun reduce(state: Map<String, AuthAccount>, action: AccountAction): Map<String, AuthAccount> {
        return when (action) {
            is AccountAction.AddAccount -> addAccount(state, action.account)
            is AccountAction.AddSite -> addSite(state, action.localAccountId, action.productIds, action.workspace)
            is AccountAction.RemoveAccount -> removeAccount(state, action.localAccountId)
            is AccountAction.RemoveSite -> removeSite(state, action.localAccountId, action.workspace)
            is AccountAction.SetAccountSignInStateToError -> setAccountSignInStateToError(state, action.localAccountId, action.authError)
            is AccountAction.SetAccountSiteState -> setAccountSiteState(state, action.localAccountId, action.state)
            is AccountAction.SetAccountSiteStateToRefreshing -> setAccountSiteStateToRefreshing(state, action.localAccountId)
            is AccountAction.UpdateAccount -> updateAccount(state, action.localAccountId, action.updatedTokens, action.accountType, action.accountProfile, action.updatedProduct)
            is AccountAction.UpdateAccountProducts -> updateAccountProducts(state, action.localAccountId, action.updatedProducts)
            is AccountAction.UpdateAccountProfile -> updateAccountProfile(state, action.localAccountId, action.accountProfile)
            is AccountAction.UpdateAccountToPartial -> updateAccountToPartial(state, action.localAccountId, action.remoteId, action.tokens, action.userProfile, action.authAccountType, action.authEnvironment)
            is AccountAction.UpdateAccountToSignedIn -> updateAccountToSignedIn(state, action.localAccountId, action.remoteId, action.tokens, action.productList, action.userProfile, action.authAccountType, action.authEnvironment)
            is AccountAction.UpdateAccountToSignedInAndDeleteDuplicateAccounts -> updateAccountToSignedInAndDeleteDuplicateAccounts(state, action.localAccountId, action.remoteId, action.tokens, action.productList, action.userProfile, action.duplicateAccountLocalIds, action.authAccountType, action.authEnvironment)
            is AccountAction.UpdateAccountTokens -> updateAccountTokens(state, action.localAccountId, action.updatedTokens, action.accountType)
            is AccountAction.UpdateSiteLocalNotificationId -> updateSiteLocalNotificationId(state, action.localAccountId, action.workspace, action.notificationId)
            is AccountAction.UpdateSiteStatus -> updateSiteStatus(state, action.localAccountId, action.workspace, action.status)
            is AccountAction.AddSignedInAccountAndRemoveDuplicates -> addSignedInAccountAndRemoveDuplicates(
                state,
                action.localId,
                action.remoteId,
                action.environment,
                action.tokens,
                action.accountType,
                action.profile,
                action.products
            )
        }
    }

    /**
     * Adds a new account, but never overwrites an existing one: a duplicate localId is logged and
     * the old entry kept.
     */
    private fun addAccount(state: Map<String, AuthAccount>, account: AuthAccount): Map<String, AuthAccount> {
        // Example: state holding "a" plus an account with localId "a" returns the original state,
        // so the new account is dropped.
        if (state.containsKey(account.localId)) {
            Sawyer.safe.e(TAG, "addAccount: accountId already exists.")
            return state
        }

        val newState = HashMap(state)
        newState[account.localId] = account
        return Collections.unmodifiableMap(newState)
    }

    /**
     * Stores a fully signed-in account under localId and drops every other account with the same
     * remoteId. It does not check that localId already exists, so it can also add a brand-new
     * account.
     */
    private fun addSignedInAccountAndRemoveDuplicates(
        state: Map<String, AuthAccount>,
        localId: String,
        remoteId: String,
        environment: AuthEnvironment,
        tokens: Map<String, String>,
        accountType: AuthAccountType,
        profile: AuthAccountProfile,
        products: List<AuthProductV2>
    ): Map<String, AuthAccount> {
        val signInState = AuthSignInState.SIGNED_IN

        // Same rule as getSiteState, inlined: one product with at least one workspace is enough
        // for AVAILABLE; an empty product list gives ERROR_NO_SITES.
        val siteState = if (products.any { it.workspaces.isNotEmpty() }) {
            AuthSiteState.AVAILABLE
        } else {
            AuthSiteState.ERROR_NO_SITES
        }

        val signedInAccount = AuthAccount(
            localId,
            accountType,
            remoteId,
            signInState,
            siteState,
            tokens,
            products,
            profile,
            authError = null,
            authEnvironment = environment
        )

        // LinkedHashMap keeps the iteration order of the incoming state for the accounts that
        // survive the filter.
        val duplicatesRemoved = LinkedHashMap<String, AuthAccount>()
        for ((accountId, account) in state) {
            // Filtering by remoteId also drops the entry at localId when it has the same remoteId;
            // the final plus puts it back with the new value. Example: {a:r1, b:r2, c:r1} with
            // remoteId r1 and localId d gives {b, d}.
            if (account.remoteId != remoteId) {
                duplicatesRemoved[accountId] = account
            }
        }
        // The plus builds a new map, leaving duplicatesRemoved unchanged. If localId survived the
        // filter it keeps its position with the new value; otherwise the new account comes last.
        return duplicatesRemoved + (localId to signedInAccount)
    }

    /**
     * Unlike the other handlers there is no existence check: removing an unknown id returns a new
     * map with the same entries, not the original instance.
     */
    private fun removeAccount(state: Map<String, AuthAccount>, localAccountId: String): Map<String, AuthAccount> {
        val newState = HashMap(state)
        newState.remove(localAccountId)

        return Collections.unmodifiableMap(newState)
    }

    /**
     * Replaces the product list and recomputes site state from it, keeping sign-in state and
     * clearing authError. The account must already have tokens and a profile, since the !!
     * operators throw on null.
     */
    private fun updateAccountProducts(
        state: Map<String, AuthAccount>,
        localAccountId: String,
        updatedProductList: List<AuthProductV2>
    ): Map<String, AuthAccount> {
        if (state.containsKey(localAccountId).not()) {
            Sawyer.safe.e(TAG, "updateAccountProducts: accountId does not exist.")
            return state
        }

        val newState = HashMap(state)

        // getValue cannot throw here because the containsKey guard above returned early for a
        // missing id.
        val account = newState.getValue(localAccountId)
        val siteState = getSiteState(updatedProductList)

        // Example: an account whose new product list is [A with no workspaces] ends up with
        // ERROR_NO_SITES even if its old state was AVAILABLE.
        val newAccount = AuthAccount(
            localId = account.localId,
            accountType = account.accountType,
            remoteId = account.remoteId,
            authSignInState = account.authSignInState,
            authSiteState = siteState,
            tokens = account.tokens!!,
            products = Collections.unmodifiableList(updatedProductList),
            userProfile = account.userProfile!!,
            authError = null,
            authEnvironment = account.authEnvironment
        )

        newState[localAccountId] = newAccount

        return Collections.unmodifiableMap(newState)
    }

    /**
     * Swaps only the user profile, keeping products and both states but clearing authError.
     * Existing tokens must be non-null because of the !!.
     */
    private fun updateAccountProfile(state: Map<String, AuthAccount>, localAccountId: String, profile: AuthAccountProfile): Map<String, AuthAccount> {
        if (state.containsKey(localAccountId).not()) {
            Sawyer.safe.e(TAG, "updateAccountProfile: accountId does not exist.")
            return state
        }

        val newState = HashMap(state)

        val account = newState.getValue(localAccountId)

        val newAccount = AuthAccount(
            localId = account.localId,
            accountType = account.accountType,
            remoteId = account.remoteId,
            authSignInState = account.authSignInState,
            authSiteState = account.authSiteState,
            tokens = account.tokens!!,
            products = account.products,
            userProfile = profile,
            authError = null,
            authEnvironment = account.authEnvironment
        )

        newState[localAccountId] = newAccount
        return Collections.unmodifiableMap(newState)
    }

    /**
     * Replaces tokens and account type together, keeping products and states and clearing
     * authError. The profile must be non-null because of the !!.
     */
    private fun updateAccountTokens(
        state: Map<String, AuthAccount>,
        localAccountId: String,
        updatedTokens: Map<String, String>,
        accountType: AuthAccountType
    ): Map<String, AuthAccount> {
        if (state.containsKey(localAccountId).not()) {
            Sawyer.safe.e(TAG, "updateAccountTokens: accountId does not exist.")
            return state
        }

        val newState = HashMap(state)
        val account = newState.getValue(localAccountId)

        // A change of account type is allowed but logged as a warning, so a type switch leaves a
        // trace in the log.
        if (account.accountType != accountType) {
            Sawyer.safe.w(
                TAG, "updateAccountTokens: Changing AccountType from %s to %s",
                account.accountType, accountType
            )
        }

        val newAccount = AuthAccount(
            localId = account.localId,
            accountType = accountType,
            remoteId = account.remoteId,
            authSignInState = account.authSignInState,
            authSiteState = account.authSiteState,
            tokens = updatedTokens,
            products = account.products,
            userProfile = account.userProfile!!,
            authError = null,
            authEnvironment = account.authEnvironment
        )

        // Stored under the account's own localId rather than the key passed in.
        newState[account.localId] = newAccount
        return Collections.unmodifiableMap(newState)
    }

    /**
     * Replaces tokens, account type, profile and products in one step and recomputes site state
     * from the new products. Sign-in state, remote id and environment are kept, and authError is
     * cleared.
     */
    private fun updateAccount(
        state: Map<String, AuthAccount>,
        localAccountId: String,
        updatedTokens: Map<String, String>,
        accountType: AuthAccountType,
        profile: AuthAccountProfile,
        updatedProductList: List<AuthProductV2>
    ): Map<String, AuthAccount> {
        if (state.containsKey(localAccountId).not()) {
            Sawyer.safe.e(TAG, "updateAccount: accountId does not exist.")
            return state
        }

        // Derived from the incoming list, not the stored one, so an empty update moves the account
        // to ERROR_NO_SITES.
        val siteState = getSiteState(updatedProductList)

        val newState = HashMap(state)
        val account = newState.getValue(localAccountId)

        if (account.accountType != accountType) {
            Sawyer.safe.w(
                TAG,
                "updateAccount: Changing AccountType from %s to %s",
                account.accountType,
                accountType
            )
        }

        val newAccount = AuthAccount(
            localId = account.localId,
            accountType = accountType,
            remoteId = account.remoteId,
            authSignInState = account.authSignInState,
            authSiteState = siteState,
            tokens = updatedTokens,
            products = updatedProductList,
            userProfile = profile,
            authError = null,
            authEnvironment = account.authEnvironment
        )

        newState[account.localId] = newAccount
        return Collections.unmodifiableMap(newState)
    }

    /**
     * Sets site state to whatever value the action carries, not only error values despite the
     * parameter name. Unlike most handlers it keeps the existing authError.
     */
    private fun setAccountSiteState(
        state: Map<String, AuthAccount>,
        localAccountId: String,
        errorState: AuthSiteState
    ): Map<String, AuthAccount> {
        if (state.containsKey(localAccountId).not()) {
            Sawyer.safe.e(TAG, "setAccountSiteState: accountId does not exist.")
            return state
        }

        val newState = HashMap(state)
        val account = newState.getValue(localAccountId)

        // Tokens and profile must be non-null on the stored account or the !! throws.
        val newAccount = AuthAccount(
            localId = account.localId,
            accountType = account.accountType,
            remoteId = account.remoteId,
            authSignInState = account.authSignInState,
            authSiteState = errorState,
            tokens = account.tokens!!,
            products = account.products,
            userProfile = account.userProfile!!,
            authError = account.authError,
            authEnvironment = account.authEnvironment
        )

        newState[localAccountId] = newAccount
        return Collections.unmodifiableMap(newState)
    }

    /**
     * Marks the account's sites as REFRESHING without touching products; existing authError is
     * kept, as in setAccountSiteState.
     */
    private fun setAccountSiteStateToRefreshing(
        state: Map<String, AuthAccount>,
        localAccountId: String
    ): Map<String, AuthAccount> {
        if (state.containsKey(localAccountId).not()) {
            Sawyer.safe.e(TAG, "setAccountSiteStateToRefreshing: accountId does not exist.")
            return state
        }

        val newState = HashMap(state)
        val account = newState.getValue(localAccountId)

        val newAccount = AuthAccount(
            localId = account.localId,
            accountType = account.accountType,
            remoteId = account.remoteId,
            authSignInState = account.authSignInState,
            authSiteState = AuthSiteState.REFRESHING,
            tokens = account.tokens!!,
            products = account.products,
            userProfile = account.userProfile!!,
            authError = account.authError,
            authEnvironment = account.authEnvironment
        )

        newState[localAccountId] = newAccount
        return Collections.unmodifiableMap(newState)
    }

    /**
     * Moves the account into an error sign-in state and records the given error. The site state
     * and products are left alone.
     */
    private fun setAccountSignInStateToError(
        state: Map<String, AuthAccount>,
        localAccountId: String,
        authError: AuthError
    ): Map<String, AuthAccount> {
        if (state.containsKey(localAccountId).not()) {
            Sawyer.safe.e(TAG, "setAccountSignInStateToError: accountId does not exist.")
            return state
        }

        val newState = HashMap(state)
        val account = newState.getValue(localAccountId)

        // Partial accounts keep their partial flavour: ERROR_PARTIAL when isAccountPartial is
        // true, plain ERROR otherwise.
        val newSignInState = when {
            account.isAccountPartial -> AuthSignInState.ERROR_PARTIAL
            else -> AuthSignInState.ERROR
        }

        val newAccount = AuthAccount(
            localId = account.localId,
            accountType = account.accountType,
            remoteId = account.remoteId,
            authSignInState = newSignInState,
            authSiteState = account.authSiteState,
            tokens = account.tokens!!,
            products = account.products,
            userProfile = account.userProfile!!,
            authError = authError,
            authEnvironment = account.authEnvironment
        )

        newState[localAccountId] = newAccount
        return Collections.unmodifiableMap(newState)
    }

    /**
     * Rebuilds the account entirely from the action's values, without reading the stored account,
     * so nothing from the old entry survives except its key. The account still has to exist first.
     */
    private fun updateAccountToSignedIn(
        state: Map<String, AuthAccount>,
        localAccountId: String,
        remoteId: String,
        tokens: Map<String, String>,
        productList: List<AuthProductV2>,
        userProfile: AuthAccountProfile,
        authAccountType: AuthAccountType,
        authEnvironment: AuthEnvironment
    ): Map<String, AuthAccount> {
        if (state.containsKey(localAccountId).not()) {
            Sawyer.safe.e(TAG, "updateAccountToSignedIn: accountId does not exist.")
            return state
        }

        val newState = HashMap(state)
        // Example: a product list where only the second product has a workspace still yields
        // AVAILABLE.
        val siteState = getSiteState(productList)

        val newAccount = AuthAccount(
            localId = localAccountId,
            accountType = authAccountType,
            remoteId = remoteId,
            authSignInState = AuthSignInState.SIGNED_IN,
            authSiteState = siteState,
            tokens = tokens,
            products = productList,
            userProfile = userProfile,
            authError = null,
            authEnvironment = authEnvironment
        )

        newState[localAccountId] = newAccount
        return Collections.unmodifiableMap(newState)
    }

    /**
     * Moves the account to the partial sign-in state with the passed remote id, tokens,
     * profile, account type and environment, keeping its site state and products.
     */
    private fun updateAccountToPartial(
        state: Map<String, AuthAccount>,
        localAccountId: String,
        remoteId: String,
        tokens: Map<String, String>,
        userProfile: AuthAccountProfile,
        authAccountType: AuthAccountType,
        authEnvironment: AuthEnvironment
    ): Map<String, AuthAccount> {
        if (state.containsKey(localAccountId).not()) {
            Sawyer.safe.e(TAG, "updateAccountToPartial: accountId does not exist.")
            return state
        }

        // A missing id returned early above, so getValue below always finds an entry.
        val newState = HashMap(state)

        val oldAccount = newState.getValue(localAccountId)

        // authError is cleared on the move to PARTIAL, while the earlier site state and product
        // list carry over.
        val newAccount = AuthAccount(
            localId = localAccountId,
            accountType = authAccountType,
            remoteId = remoteId,
            authSignInState = AuthSignInState.PARTIAL,
            authSiteState = oldAccount.authSiteState,
            tokens = tokens,
            products = oldAccount.products,
            userProfile = userProfile,
            authError = null,
            authEnvironment = authEnvironment
        )

        newState[localAccountId] = newAccount
        return Collections.unmodifiableMap(newState)
    }

    /**
     * Same as updateAccountToSignedIn, plus removal of the listed local ids. Ids in the list that
     * are not in the map are ignored by remove.
     */
    private fun updateAccountToSignedInAndDeleteDuplicateAccounts(
        state: Map<String, AuthAccount>,
        localAccountId: String,
        remoteId: String,
        tokens: Map<String, String>,
        productList: List<AuthProductV2>,
        userProfile: AuthAccountProfile,
        duplicateAccountLocalIds: List<String>,
        authAccountType: AuthAccountType,
        authEnvironment: AuthEnvironment
    ): Map<String, AuthAccount> {
        if (state.containsKey(localAccountId).not()) {
            Sawyer.safe.e(TAG, "updateAccountToSignedIn: accountId does not exist.")
            return state
        }

        val newState = HashMap(state)

        val siteState = getSiteState(productList)

        val newAccount = AuthAccount(
            localId = localAccountId,
            accountType = authAccountType,
            remoteId = remoteId,
            authSignInState = AuthSignInState.SIGNED_IN,
            authSiteState = siteState,
            tokens = tokens,
            products = productList,
            userProfile = userProfile,
            authError = null,
            authEnvironment = authEnvironment
        )

        // Removal happens before the put, so if localAccountId itself appears in the duplicate
        // list the signed-in account is still present afterwards. Example: {a, b, c} with
        // localAccountId a and duplicates [a, c] gives {a, b}.
        duplicateAccountLocalIds.forEach { accountId -> newState.remove(accountId) }

        newState[localAccountId] = newAccount
        return Collections.unmodifiableMap(newState)
    }

    /**
     * Adds or replaces one workspace under each of the given product ids, creating a product when
     * the account has none with that id. Site state is not recomputed.
     */
    private fun addSite(
        state: Map<String, AuthAccount>,
        localAccountId: String,
        productIds: List<String>,
        workspace: AuthWorkspace
    ): Map<String, AuthAccount> {
        if (state.containsKey(localAccountId).not()) {
            Sawyer.safe.e(TAG, "addSite: accountId does not exist.")
            return state
        }

        val newState = HashMap(state)
        // The map was copied from state right after the containsKey check, so this fallback only
        // returns state if the stored value is null.
        val account = newState[localAccountId] ?: run {
            Sawyer.safe.e(TAG, "addSite: account not found.")
            return state
        }

        val newAccountProductList = ArrayList(account.products)

        for (productId in productIds) {
            // Default used when the account has no product with this id: a new product carrying
            // only the id and no workspaces.
            var productFound = AuthProductV2(ProductId(productId), "", emptyList())

            // A matching product is taken out of the list and re-added at the end below, so every
            // touched product moves to the end of the product list.
            val productToRemove = newAccountProductList.find { it.productId.value == productId }
            if (productToRemove != null) {
                productFound = productToRemove
                newAccountProductList.remove(productToRemove)
            }

            val productWorkspaceList = ArrayList<AuthWorkspace>()
            // Any earlier copy of the same site under this product is left out, so a site appears
            // at most once per product after the call.
            for (productWorkspace in productFound.workspaces) {
                // re-add to product workspace if not equal to the one being added
                if (productWorkspace.cloudId != workspace.cloudId) {
                    productWorkspaceList.add(productWorkspace)
                }
            }
            // Each product gets its own copy of the workspace tagged with that product's id.
            // Example: products [A{w1}, B{}], ids [A, C], workspace w1' with w1's cloudId gives
            // [B, A{w1'}, C{w1'}].
            productWorkspaceList.add(workspace.copy(productId = ProductId(productId)))
            val updatedProduct = productFound.copy(workspaces = productWorkspaceList)
            newAccountProductList.add(updatedProduct)
        }

        // authError is cleared even when productIds is empty and the products end up unchanged.
        val newAccount = AuthAccount(
            localId = account.localId,
            accountType = account.accountType,
            remoteId = account.remoteId,
            authSignInState = account.authSignInState,
            authSiteState = account.authSiteState,
            tokens = account.tokens!!,
            products = Collections.unmodifiableList(newAccountProductList),
            userProfile = account.userProfile!!,
            authError = null,
            authEnvironment = account.authEnvironment
        )

        newState[localAccountId] = newAccount
        return Collections.unmodifiableMap(newState)
    }

    /**
     * Removes the site with the workspace's cloudId from every product of the account. Products
     * left with no workspaces stay in the list, and site state is not recomputed, so it can stay
     * AVAILABLE with no sites left.
     */
    private fun removeSite(
        state: Map<String, AuthAccount>,
        localAccountId: String,
        workspace: AuthWorkspace
    ): Map<String, AuthAccount> {
        if (state.containsKey(localAccountId).not()) {
            Sawyer.safe.e(TAG, "removeSite: accountId does not exist.")
            return state
        }

        val newState = HashMap(state)
        val account = newState[localAccountId] ?: run {
            Sawyer.safe.e(TAG, "removeSite: account not found.")
            return state
        }

        val accountProductList = ArrayList<AuthProductV2>()
        for (product in account.products) {
            val productWorkspaceList = ArrayList(product.workspaces)
            // Matching is by cloudId alone, so every entry for that site goes, whatever its
            // product id or status.
            productWorkspaceList.removeIf { it.cloudId == workspace.cloudId }
            val updatedProduct = product.copy(workspaces = productWorkspaceList)
            accountProductList.add(updatedProduct)
        }

        // authError is cleared even when no workspace matched the cloudId.
        val newAccount = AuthAccount(
            localId = account.localId,
            accountType = account.accountType,
            remoteId = account.remoteId,
            authSignInState = account.authSignInState,
            authSiteState = account.authSiteState,
            tokens = account.tokens!!,
            products = Collections.unmodifiableList(accountProductList),
            userProfile = account.userProfile!!,
            authError = null,
            authEnvironment = account.authEnvironment
        )

        newState[localAccountId] = newAccount
        return Collections.unmodifiableMap(newState)
    }

    /**
     * Sets the status of every copy of the site (same cloudId) across all products of the account.
     */
    private fun updateSiteStatus(
        state: Map<String, AuthAccount>,
        localAccountId: String,
        workspace: AuthWorkspace,
        status: AuthWorkspace.SiteStatus
    ) = mutateSite(state, localAccountId, workspace.cloudId) { it.copy(status = status) }

    /**
     * Sets the notification id of every copy of the site across all products, using the same path
     * as updateSiteStatus.
     */
    private fun updateSiteLocalNotificationId(
        state: Map<String, AuthAccount>,
        localAccountId: String,
        workspace: AuthWorkspace,
        notificationId: Int
    ) = mutateSite(state, localAccountId, workspace.cloudId) { it.copy(notificationId = notificationId) }

    /**
     * Shared path for per-site edits: copies each product's workspace list and replaces each
     * workspace whose cloudId matches with the mutator's result. Products and workspaces keep
     * their order; non-matching ones are kept as they were. Tokens and profile must be non-null
     * for the !!.
     */
    private fun mutateSite(
        state: Map<String, AuthAccount>,
        localAccountId: String,
        cloudId: CloudId,
        mutator: (AuthWorkspace) -> AuthWorkspace
    ): Map<String, AuthAccount> {
        if (state.containsKey(localAccountId).not()) {
            Sawyer.safe.e(TAG, "updateSiteStatus: accountId does not exist.")
            return state
        }

        val newState = HashMap(state)
        val account = newState.getValue(localAccountId)

        val accountProductList = ArrayList<AuthProductV2>()
        for (product in account.products) {
            val productWorkspaceList = ArrayList(product.workspaces)
            // ListIterator.set replaces the element in place, so order is kept and the list can be
            // changed safely while walking it.
            val iterator = productWorkspaceList.listIterator()
            while (iterator.hasNext()) {
                val site = iterator.next()
                if (site.cloudId == cloudId) {
                    // The mutator runs once per matching workspace, so a site listed under three
                    // products is changed three times, once in each list.
                    iterator.set(mutator(site))
                }
            }
            val updatedProduct = product.copy(workspaces = productWorkspaceList)
            accountProductList.add(updatedProduct)
        }
        // authError is cleared even when no workspace matched, so an unknown cloudId still resets
        // the error.
        val newAccount = AuthAccount(
            localId = account.localId,
            accountType = account.accountType,
            remoteId = account.remoteId,
            authSignInState = account.authSignInState,
            authSiteState = account.authSiteState,
            tokens = account.tokens!!,
            products = Collections.unmodifiableList(accountProductList),
            userProfile = account.userProfile!!,
            authError = null,
            authEnvironment = account.authEnvironment
        )
        newState[localAccountId] = newAccount
        return Collections.unmodifiableMap(newState)
    }

    /**
     * Example: an empty list or [A with no workspaces] gives ERROR_NO_SITES; [A{}, B{w}] gives
     * AVAILABLE.
     */
    private fun getSiteState(productList: List<AuthProductV2>): AuthSiteState {
        return if (productListHasWorkspaces(productList)) {
            AuthSiteState.AVAILABLE
        } else {
            AuthSiteState.ERROR_NO_SITES
        }
    }

    /**
     * Stops at the first product that has a workspace; an empty list returns false.
     */
    private fun productListHasWorkspaces(productList: List<AuthProductV2>): Boolean {
        for (product in productList) {
            if (product.workspaces.isNotEmpty()) {
                return true
            }
        }

        return false
    }

    companion object {
        /**
         * Log tag for every message written by this reducer.
         */
        private const val TAG = "AccountReducer"
    }
}
