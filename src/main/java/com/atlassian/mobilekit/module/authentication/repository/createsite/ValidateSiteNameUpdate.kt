/*
 * Transform that moves the flow into ValidateSiteName and stores the name being validated.
 */
package com.atlassian.mobilekit.module.authentication.repository.createsite

internal class ValidateSiteNameUpdate(
    private val siteName: String
) : (CreateSiteFlowData) -> CreateSiteFlowData {

    override fun invoke(it: CreateSiteFlowData) =
        it.copy(status = ValidateSiteName, siteName = siteName)
}
