/*
 * Names a container by its type and a required, non-null id.
 */
package com.brinolix.opsgenie.base.external.logging.tracking.model

data class AnalyticContainer(
    val analyticContainerType: AnalyticContainerType,
    val containerId: String
)
