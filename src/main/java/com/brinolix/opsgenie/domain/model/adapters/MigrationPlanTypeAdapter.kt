/*
 * Moshi adapter that maps a JSON string to MigrationPlanType through getType and writes the type's
 * value back as the string.
 */
package com.brinolix.opsgenie.domain.model.adapters

import com.brinolix.opsgenie.domain.model.MigrationPlanType
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class MigrationPlanTypeAdapter {

    @FromJson
    fun fromJson(type: String): MigrationPlanType = MigrationPlanType.getType(type)

    @ToJson
    fun toJson(type: MigrationPlanType) = type.value
}
