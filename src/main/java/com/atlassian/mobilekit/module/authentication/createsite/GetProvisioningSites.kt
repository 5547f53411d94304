/*
 * Declares a suspending lookup of the sites pending creation for a local account.
 */
package com.atlassian.mobilekit.module.authentication.createsite

import com.atlassian.mobilekit.module.authentication.redux.model.LocalAccountId

interface GetProvisioningSites {
    suspend operator fun invoke(id: LocalAccountId): List<SitePendingCreation>
}
