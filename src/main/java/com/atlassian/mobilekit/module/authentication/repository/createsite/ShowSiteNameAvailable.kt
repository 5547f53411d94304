/*
 * Flow status carrying the site name it reports as available.
 */
package com.atlassian.mobilekit.module.authentication.repository.createsite

import kotlinx.parcelize.Parcelize

@Parcelize
data class ShowSiteNameAvailable(
    val siteName: String
) : CreateSiteFlowStatus()
