/*
 * Reports whether an automation action succeeded, with an optional message that defaults to null.
 */
package com.brinolix.opsgenie.data.remote.entity

data class ExecuteAutomationActionResponse(
    val success: Boolean,
    val message: String? = null,
)
