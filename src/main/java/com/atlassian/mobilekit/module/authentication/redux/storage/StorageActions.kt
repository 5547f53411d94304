/*
 * Write operations on stored accounts, keyed by account id; site operations also take the
 * workspace to act on, and each Boolean result is for the caller to check.
 */
package com.atlassian.mobilekit.module.authentication.redux.storage

import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountType
import com.atlassian.mobilekit.module.authentication.redux.model.AuthProductV2
import com.atlassian.mobilekit.module.authentication.redux.model.AuthWorkspace

/**
 * Changes to the persisted accounts; each returns whether the change was saved.
 */
interface StorageActions {
    fun addAccount(saveAccount: AuthAccount): Boolean

    fun removeAccount(accountId: String): Boolean

    fun updateAccountProducts(accountId: String, updatedProducts: List<AuthProductV2>): Boolean

    fun updateAccountProfile(accountId: String, accountProfile: AuthAccountProfile): Boolean

    /**
     * Tokens arrive as a name-to-value map, always paired with the account type they belong to.
     */
    fun updateAccountTokens(accountId: String, updatedTokens: Map<String, String>, accountType: AuthAccountType): Boolean

    /**
     * Sets tokens, type, profile and products in one call, unlike the single-field updates above.
     */
    fun updateAccount(
        accountId: String,
        updatedTokens: Map<String, String>,
        accountType: AuthAccountType,
        accountProfile: AuthAccountProfile,
        updatedProductList: List<AuthProductV2>
    ): Boolean

    /**
     * A site is added together with the product ids it carries.
     */
    fun addSite(accountId: String, productIds: List<String>, workspace: AuthWorkspace): Boolean

    fun removeSite(accountId: String, workspace: AuthWorkspace): Boolean

    /**
     * Only the status of the matching workspace changes; the account's other sites are left as
     * they are.
     */
    fun updateSiteStatus(accountId: String, workspace: AuthWorkspace, status: AuthWorkspace.SiteStatus): Boolean

    fun updateSiteLocalNotificationId(accountId: String, workspace: AuthWorkspace, localNotificationId: Int): Boolean
}
