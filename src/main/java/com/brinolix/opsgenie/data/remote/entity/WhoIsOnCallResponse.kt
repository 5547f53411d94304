/*
 * Wraps the list of WhoIsOnCall entries in a single response type.
 */
package com.brinolix.opsgenie.data.remote.entity

import com.brinolix.opsgenie.domain.model.WhoIsOnCall

data class WhoIsOnCallResponse (
        val whoIsOnCall: List<WhoIsOnCall>
)
