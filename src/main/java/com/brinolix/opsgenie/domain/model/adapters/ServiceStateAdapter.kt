/*
 * Maps ServiceState to and from its string value in JSON; fromJson may return null, and toJson
 * writes null for a null state.
 */
package com.brinolix.opsgenie.domain.model.adapters

import com.brinolix.opsgenie.domain.model.ServiceState
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

@Suppress("unused")
class ServiceStateAdapter {
    @FromJson
    fun fromJson(type: String): ServiceState? = ServiceState.getType(type)

    @ToJson
    fun toJson(type: ServiceState?): String? = type?.value
}
