/*
 * Pairs an AnalyticObjectType with the string id of one object.
 */
package com.brinolix.opsgenie.base.external.logging.tracking.model

data class AnalyticObject(
    val objectType: AnalyticObjectType,
    val objectId: String
)
