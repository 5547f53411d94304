/*
 * Suspending operation that takes the pending site creation to remove.
 */
package com.atlassian.mobilekit.module.authentication.createsite

interface RemoveProvisioningSite {
    suspend operator fun invoke(sitePendingCreation: SitePendingCreation)
}
