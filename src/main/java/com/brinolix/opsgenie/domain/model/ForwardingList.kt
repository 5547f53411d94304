/*
 * Groups a nullable list of forwardings with a time zone and user id.
 */
package com.brinolix.opsgenie.domain.model

data class ForwardingList(
    val forwardings: List<Forwarding>?,
    val timeZone: String?,
    val userId: String?,
)
