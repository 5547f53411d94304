/*
 * Receives a site-name availability result and reports it to the repository under the given
 * request id.
 */
package com.atlassian.mobilekit.module.authentication.repository.createsite

import com.atlassian.mobilekit.module.authentication.rest.bean.CNASResponse

internal class SiteAvailabilityHandler(
    private val repository: CreateSiteRepository,
    private val requestId: String,
    private val siteName: String
) : (CNASResponse.SiteAvailability?) -> Unit {

    override fun invoke(it: CNASResponse.SiteAvailability?) {
        // Only AVAILABLE counts as success and passes the checked site name on. Every other value
        // goes to the unavailable path.
        if (it == CNASResponse.SiteAvailability.AVAILABLE) {
            repository.onSiteNameAvailable(requestId, siteName)
        } else {
            // A null availability also lands here and is reported as ERROR.
            repository.onSiteNameUnavailable(requestId, it ?: CNASResponse.SiteAvailability.ERROR)
        }
    }
}
