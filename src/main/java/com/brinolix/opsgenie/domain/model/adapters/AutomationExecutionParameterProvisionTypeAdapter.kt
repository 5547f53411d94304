/*
 * Moshi adapter for AutomationActionExecutionParameter's nested ParameterProvisionType: strings
 * are read through its getType and written from the type's name property, so reading and writing
 * use different lookups.
 */
package com.brinolix.opsgenie.domain.model.adapters

import com.brinolix.opsgenie.domain.model.AutomationActionExecutionParameter
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class AutomationExecutionParameterProvisionTypeAdapter {

    @FromJson
    fun fromJson(type: String): AutomationActionExecutionParameter.ParameterProvisionType? {
        return AutomationActionExecutionParameter.ParameterProvisionType.getType(type)
    }

    @ToJson
    fun toJson(type: AutomationActionExecutionParameter.ParameterProvisionType?): String? {
        return type?.name
    }
}
