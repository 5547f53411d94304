/*
 * Wraps an optional selected migration plan and derives the migration destination from its plan
 * type.
 */
package com.brinolix.opsgenie.domain.model

data class C4Migration(
    /**
     * Selected plan for migration
     */
    val selectedPlan: SelectedPlan? = null
) {
    /**
     * Migration destination for the given selected plan
     */
    fun getMigrationDestination(): C4MigrationDestination {
        // The three JSM tiers map to JSM and the three Compass tiers to COMPASS; no plan or
        // UNKNOWN gives UNKNOWN.
        return when (selectedPlan?.planType) {
            MigrationPlanType.JSM_FREE, MigrationPlanType.JSM_STANDARD, MigrationPlanType.JSM_PREMIUM -> {
                C4MigrationDestination.JSM
            }
            MigrationPlanType.COMPASS_FREE, MigrationPlanType.COMPASS_STANDARD, MigrationPlanType.COMPASS_PREMIUM -> {
                C4MigrationDestination.COMPASS
            }
            MigrationPlanType.UNKNOWN, null -> C4MigrationDestination.UNKNOWN
        }
    }
}
