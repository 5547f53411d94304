/*
 * Holds one participant entry whose fields may all be null.
 */
package com.brinolix.opsgenie.domain.model

data class Participant(
    val name: String?,
    val type: String?,
    val id: String?,
    val notifyType: String?,
    val escalationTime: Double?
)
