/*
 * Holds a user's customer account identity and addresses; the two cloud identifiers may be null.
 */
package com.brinolix.opsgenie.domain.model

data class AccountInfo(
        val userId: String,
        val customerId: String,
        val customerName: String,
        val customerDomain: String,
        val customerBaseUrl: String,
        val atlassianAccountId: String?,
        val atlassianCloudId: String?
)
