/*
 * Moshi adapter for MobileMenuFunctionalityType: strings go through getType to a nullable type,
 * and toJson writes value, or null for null.
 */
package com.brinolix.opsgenie.domain.model.adapters

import com.brinolix.opsgenie.domain.model.MobileMenuFunctionalityType
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class MobileMenuFunctionalityTypeAdapter {
    @FromJson
    fun fromJson(type: String): MobileMenuFunctionalityType? = MobileMenuFunctionalityType.getType(type)

    @ToJson
    fun toJson(type: MobileMenuFunctionalityType?): String? = type?.value
}
