/*
 * Defines the closed set of account and site change messages as immutable data classes, each
 * carrying only the values one change needs. Most name the target account by a local id string and
 * a site by an AuthWorkspace, while tokens travel as a string-to-string map. Because the interface
 * is sealed, a when that relies on exhaustiveness can cover every action without an else branch,
 * and adding a subtype makes such code fail to compile until the new case is handled.
 */
package com.atlassian.mobilekit.module.authentication.redux.actions

import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountType
import com.atlassian.mobilekit.module.authentication.redux.model.AuthError
import com.atlassian.mobilekit.module.authentication.redux.model.AuthProductV2
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSiteState
import com.atlassian.mobilekit.module.authentication.redux.model.AuthWorkspace
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment

/**
 * Every subtype is a data class, so two actions with equal fields compare equal and print their
 * contents.
 */
sealed interface AccountAction {

    data class AddAccount(
        val account: AuthAccount
    ) : AccountAction

    /**
     * Carries tokens, account type, profile and products in one action, the same data that
     * UpdateAccountTokens, UpdateAccountProfile and UpdateAccountProducts each carry separately.
     */
    data class UpdateAccount(
        val localAccountId: String,
        val updatedTokens: Map<String, String>,
        val accountType: AuthAccountType,
        val accountProfile: AuthAccountProfile,
        val updatedProduct: List<AuthProductV2>
    ) : AccountAction

    data class RemoveAccount(
        val localAccountId: String
    ) : AccountAction

    data class AddSite(
        val localAccountId: String,
        val productIds: List<String>,
        val workspace: AuthWorkspace
    ) : AccountAction

    data class RemoveSite(
        val localAccountId: String,
        val workspace: AuthWorkspace
    ) : AccountAction

    /**
     * Site actions pair the account id with the workspace, so the target site is named together
     * with the account it sits under.
     */
    data class UpdateSiteStatus(
        val localAccountId: String,
        val workspace: AuthWorkspace,
        val status: AuthWorkspace.SiteStatus
    ) : AccountAction

    data class UpdateSiteLocalNotificationId(
        val localAccountId: String,
        val workspace: AuthWorkspace,
        val notificationId: Int
    ) : AccountAction

    /**
     * Updates tokens only; the account type travels with the token map, while the profile and
     * products are left out.
     */
    data class UpdateAccountTokens(
        val localAccountId: String,
        val updatedTokens: Map<String, String>,
        val accountType: AuthAccountType,
    )  : AccountAction

    data class SetAccountSignInStateToError(
        val localAccountId: String,
        val authError: AuthError
    ) : AccountAction

    data class SetAccountSiteStateToRefreshing(
        val localAccountId: String
    ) : AccountAction

    data class UpdateAccountProfile(
        val localAccountId: String,
        val accountProfile: AuthAccountProfile
    ) : AccountAction

    data class UpdateAccountProducts(
        val localAccountId: String,
        val updatedProducts: List<AuthProductV2>
    ) : AccountAction

    data class SetAccountSiteState(
        val localAccountId: String,
        val state: AuthSiteState,
    ) : AccountAction

    /**
     * Unlike AddSignedInAccountAndRemoveDuplicates, this action lists the local ids of the
     * accounts to drop in duplicateAccountLocalIds.
     */
    data class UpdateAccountToSignedInAndDeleteDuplicateAccounts(
        val localAccountId: String,
        val remoteId: String,
        val tokens: Map<String, String>,
        val productList: List<AuthProductV2>,
        val userProfile: AuthAccountProfile,
        val duplicateAccountLocalIds: List<String>,
        val authAccountType: AuthAccountType,
        val authEnvironment: AuthEnvironment
    ) : AccountAction

    /**
     * Holds no list of duplicates, so which accounts count as duplicates is not part of the
     * action. It also names its fields localId and environment rather than localAccountId and
     * authEnvironment.
     */
    data class AddSignedInAccountAndRemoveDuplicates(
        val localId: String,
        val remoteId: String,
        val environment: AuthEnvironment,
        val tokens: Map<String, String>,
        val accountType: AuthAccountType,
        val profile: AuthAccountProfile,
        val products: List<AuthProductV2>
    ) : AccountAction

    /**
     * Has the same fields as UpdateAccountToSignedInAndDeleteDuplicateAccounts except the
     * duplicate id list.
     */
    data class UpdateAccountToSignedIn(
        val localAccountId: String,
        val remoteId: String,
        val tokens: Map<String, String>,
        val productList: List<AuthProductV2>,
        val userProfile: AuthAccountProfile,
        val authAccountType: AuthAccountType,
        val authEnvironment: AuthEnvironment
    ) : AccountAction

    /**
     * Matches UpdateAccountToSignedIn except that it carries no product list.
     */
    data class UpdateAccountToPartial(
        val localAccountId: String,
        val remoteId: String,
        val tokens: Map<String, String>,
        val userProfile: AuthAccountProfile,
        val authAccountType: AuthAccountType,
        val authEnvironment: AuthEnvironment
    ) : AccountAction
}
