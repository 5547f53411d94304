/*
 * Suspending update keyed by provisioning id that answers NotFound or Success.
 */
package com.atlassian.mobilekit.module.authentication.createsite

interface UpdateProvisioningSiteStatus {
    suspend operator fun invoke(id: ProvisioningId): Result

    enum class Result {
        NotFound,
        Success
    }
}
