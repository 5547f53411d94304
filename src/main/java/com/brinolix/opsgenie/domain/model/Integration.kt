/*
 * Groups an optional list of API integrations with an optional default one.
 */
package com.brinolix.opsgenie.domain.model

data class Integration(
    val apiIntegrations: List<ApiIntegration>?,
    val defaultApiIntegration: ApiIntegration?
)
