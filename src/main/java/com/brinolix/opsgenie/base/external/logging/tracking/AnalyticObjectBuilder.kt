/*
 * Created by AnalyticObjectType.withId, this builder keeps a type and an id that build() passes to
 * AnalyticObject.
 */
package com.brinolix.opsgenie.base.external.logging.tracking

import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticObject
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticObjectType

data class AnalyticObjectBuilder(val objectType: AnalyticObjectType, val objectId: String) {
    fun build() = AnalyticObject(objectType, objectId)
}
