package com.brinolix.opsgenie.domain.model

/**
 * Token with customer information.
 */
data class TokenWithCustomer(
    val token: String,
    val userId: String,
    val customerId: String,
    val customerName: String,
    val customerDomain: String,
    val customerBaseUrl: String,
    val atlassianAccountId: String?,
    val atlassianCloudId: String?
)
