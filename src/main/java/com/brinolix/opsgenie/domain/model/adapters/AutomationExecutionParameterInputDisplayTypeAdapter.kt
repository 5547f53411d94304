/*
 * Moshi adapter for AutomationActionExecutionParameter's nested ParameterInputDisplayType: strings
 * are read through its getType and written from the type's name property, so reading and writing
 * use different lookups.
 */
package com.brinolix.opsgenie.domain.model.adapters

import com.brinolix.opsgenie.domain.model.AutomationActionExecutionParameter
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class AutomationExecutionParameterInputDisplayTypeAdapter {

    @FromJson
    fun fromJson(type: String): AutomationActionExecutionParameter.ParameterInputDisplayType? {
        return AutomationActionExecutionParameter.ParameterInputDisplayType.getType(type)
    }

    @ToJson
    fun toJson(type: AutomationActionExecutionParameter.ParameterInputDisplayType?): String? {
        return type?.name
    }
}
