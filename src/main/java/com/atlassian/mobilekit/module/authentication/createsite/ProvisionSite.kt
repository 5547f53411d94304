/*
 * Declares a suspending request that provisions a named site for an account in an environment,
 * with optional consent, and returns the site pending creation.
 */
package com.atlassian.mobilekit.module.authentication.createsite

import com.atlassian.mobilekit.module.authentication.redux.model.LocalAccountId
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment

interface ProvisionSite {

    suspend operator fun invoke(
        siteName: String,
        consent: ProvisioningConsent?,
        localAccountId: LocalAccountId,
        authEnvironment: AuthEnvironment
    ): SitePendingCreation
}
