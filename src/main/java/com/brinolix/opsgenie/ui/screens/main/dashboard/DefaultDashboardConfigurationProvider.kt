/*
 * Decides which dashboard sections and banners the signed-in user sees by combining the stored
 * mobile UI preference with user rights and feature-flag providers. Every property is a getter
 * that recomputes on each read from the current local user, so nothing is cached. Section flags go
 * through willBeShown, which needs the preference to be exactly true and, when a right type is
 * given, that right as well.
 */
package com.brinolix.opsgenie.ui.screens.main.dashboard

import com.brinolix.opsgenie.authentication.LocalUserProvider
import com.brinolix.opsgenie.domain.manager.UserRightManager
import com.brinolix.opsgenie.domain.model.UserMobileUIPreference
import com.brinolix.opsgenie.domain.model.UserRightType
import com.brinolix.opsgenie.featureflag.migration.MigrationConfigProvider
import com.brinolix.opsgenie.featureflag.transition.TransitionConfigProvider
import com.brinolix.opsgenie.util.MigrationUtils
import com.brinolix.opsgenie.util.TransitionUtils

class DefaultDashboardConfigurationProvider(
    private val localUserProvider: LocalUserProvider,
    private val userRightManager: UserRightManager,
    private val transitionConfigProvider: TransitionConfigProvider,
    private val migrationConfigProvider: MigrationConfigProvider
) : DashboardConfigurationProvider {

    /**
     * Null when there is no local user or any link in the chain is missing, which hides every
     * preference-based section.
     */
    private val userMobileUIPreference: UserMobileUIPreference?
        get() = localUserProvider.get()?.userInformation?.userMobileUIPreference

    override val willOnCallBeShown: Boolean
        get() = willBeShown(
            { userMobileUIPreference?.showOverride },
            UserRightType.DashboardSeeSchedules
        )

    override val willAlertDataBeShown: Boolean
        get() = willBeShown({ userMobileUIPreference?.showAlertSection })

    override val willIncidentDataBeShown: Boolean
        get() = willBeShown(
            { userMobileUIPreference?.showIncidentSection },
            UserRightType.PlanHasIncidentRight
        )

    override val willSavedSearchesBeShown: Boolean
        get() = willBeShown({ userMobileUIPreference?.showSavedSearch })

    override val hasRightToSeeIncidents: Boolean
        get() = userRightManager.hasRight(UserRightType.PlanHasIncidentRight)

    /**
     * This needs the user not to be migrating, while the migration banner needs the user to be
     * migrating, so for unchanged user state the two banners never show together.
     */
    override val willTransitionBannerBeShown: Boolean
        get() = TransitionUtils.isUserInTransitioningState(localUserProvider) &&
                !MigrationUtils.isUserInMigratingState(localUserProvider) &&
                transitionConfigProvider.isMinimalToolingEnabled()

    override val willMigrationBannerBeShown: Boolean
        get() = migrationConfigProvider.isMigrationToolingEnabled() &&
                MigrationUtils.isUserInMigratingState(localUserProvider)

    private fun willBeShown(
        precondition: () -> Boolean?,
        userRightType: UserRightType? = null
    ): Boolean {
        // With no right type, no right is required. The right is queried even when the preference
        // is false. Example: showIncidentSection true but PlanHasIncidentRight missing gives
        // false.
        val hasRight = userRightType?.let { userRightManager.hasRight(it) } ?: true
        return precondition.invoke() == true && hasRight
    }

}
