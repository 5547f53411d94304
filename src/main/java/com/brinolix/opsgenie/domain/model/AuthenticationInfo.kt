/*
 * Holds login settings; Moshi reads JSON key oAuthEnabled into isOAuthEnabled, which defaults to
 * false.
 */
package com.brinolix.opsgenie.domain.model

import com.squareup.moshi.Json

data class AuthenticationInfo(
    @Json(name = "oAuthEnabled") val isOAuthEnabled: Boolean = false,
    val isCustomerNameNeeded: Boolean,
    val type: AuthenticationType?,
    val url: String?
)
