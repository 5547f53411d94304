/*
 * Groups customer details, and jsmStatus and consolidationState default to not-present and
 * not-consolidated when omitted.
 */
package com.brinolix.opsgenie.domain.model

data class CustomerInfo(
    val name: String,
    val atlassianCloudId: String?,
    val atlassianCloudName: String?,
    val jsmStatus: JsmStatus = JsmStatus.JsmNotPresent,
    val realm: String?,
    val customerBaseUrl: String?,
    val activationId: String?,
    val consolidationState: OpsConsolidationState = OpsConsolidationState.NOT_CONSOLIDATED
)
