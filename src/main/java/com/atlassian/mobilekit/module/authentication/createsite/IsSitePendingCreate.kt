/*
 * Declares a suspending check of whether a local account has a site pending creation.
 */
package com.atlassian.mobilekit.module.authentication.createsite

import com.atlassian.mobilekit.module.authentication.redux.model.LocalAccountId

interface IsSitePendingCreate {

    suspend operator fun invoke(localAccountId: LocalAccountId): Boolean
}
