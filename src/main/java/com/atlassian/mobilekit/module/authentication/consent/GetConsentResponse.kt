/*
 * Response model that kotlinx.serialization decodes into a list of ConsentResponse entries.
 */
package com.atlassian.mobilekit.module.authentication.consent

import kotlinx.serialization.Serializable

@Serializable
data class GetConsentResponse(
    val consents: List<ConsentResponse>
)
