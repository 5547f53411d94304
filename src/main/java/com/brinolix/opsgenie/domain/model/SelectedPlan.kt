/*
 * Records whether incidents are supported and the plan type, which defaults to UNKNOWN.
 */
package com.brinolix.opsgenie.domain.model

data class SelectedPlan(
    val incidentsSupported: Boolean,
    val planType: MigrationPlanType? = MigrationPlanType.UNKNOWN
)
