/*
 * Holds site creation progress: whether it completed and succeeded, plus best statuses as string
 * pairs.
 */
package com.atlassian.mobilekit.module.authentication.rest.bean

data class COFSSiteCreationTrackingResponse(
    val bestStatuses: Map<String, String>,
    val completed: Boolean,
    val requestId: Int,
    val requestType: String,
    val successful: Boolean,
    val cloudId: String
)
