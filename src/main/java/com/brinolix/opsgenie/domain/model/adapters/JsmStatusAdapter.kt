/*
 * Moshi adapter for JsmStatus: getType supplies a nullable status, and toJson writes value or
 * null.
 */
package com.brinolix.opsgenie.domain.model.adapters

import com.brinolix.opsgenie.domain.model.JsmStatus
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class JsmStatusAdapter {
    @FromJson
    fun fromJson(type: String): JsmStatus? = JsmStatus.getType(type)

    @ToJson
    fun toJson(type: JsmStatus?) = type?.value
}
