package com.atlassian.mobilekit.module.authentication.createsite.impl

import com.atlassian.mobilekit.module.authentication.redux.model.LocalAccountId

/**
 * Updates the provisioning status of all site provisioning state for a given account
 */
interface UpdateProvisioningSitesForAccount {
    /**
     * Suspending, so it must be called from a coroutine.
     */
    suspend operator fun invoke(id: LocalAccountId)
}
