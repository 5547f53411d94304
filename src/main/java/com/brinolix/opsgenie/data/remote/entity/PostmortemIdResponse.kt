/*
 * Wraps the postmortem id string in a one-field response type.
 */
package com.brinolix.opsgenie.data.remote.entity

data class PostmortemIdResponse(
        val postmortemId: String
)
