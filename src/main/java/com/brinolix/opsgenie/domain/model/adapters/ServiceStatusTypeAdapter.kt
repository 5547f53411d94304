/*
 * Converts ServiceStatusType between JSON strings and values through getType and value; a null
 * status type is written as null.
 */
package com.brinolix.opsgenie.domain.model.adapters

import com.brinolix.opsgenie.domain.model.ServiceStatusType
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

@Suppress("unused")
class ServiceStatusTypeAdapter {
    @FromJson
    fun fromJson(type: String): ServiceStatusType? = ServiceStatusType.getType(type)

    @ToJson
    fun toJson(type: ServiceStatusType?): String? = type?.value
}
