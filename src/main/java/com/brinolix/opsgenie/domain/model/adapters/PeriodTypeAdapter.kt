/*
 * Moshi adapter for PeriodType: getType gives a nullable type from the string, and toJson writes
 * value or null.
 */
package com.brinolix.opsgenie.domain.model.adapters

import com.brinolix.opsgenie.domain.model.PeriodType
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class PeriodTypeAdapter {
    @FromJson
    fun fromJson(type: String): PeriodType? = PeriodType.getType(type)

    @ToJson
    fun toJson(type: PeriodType?): String? = type?.value
}
