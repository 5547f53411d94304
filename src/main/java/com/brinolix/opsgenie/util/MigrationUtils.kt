/*
 * Answers migration and license questions about the current user by reading user information from
 * LocalUserProvider. Each check returns false when there is no user or when the field it needs is
 * null.
 */
package com.brinolix.opsgenie.util

import com.brinolix.opsgenie.authentication.LocalUserProvider
import com.brinolix.opsgenie.domain.model.C4MigrationDestination

object MigrationUtils {
    const val OPSGENIE_MOBILE_APP_AFTER_MIGRATION_SUPPORT_URL = "https://support.atlassian.com/opsgenie/docs/opsgenie-mobile-app-after-migration/"
    const val JSM_FEATURE_DEPRECATION_SUPPORT_URL = "https://support.atlassian.com/opsgenie/docs/feature-changes-and-deprecations-in-jira-service-management/"
    const val COMPASS_FEATURE_DEPRECATION_SUPPORT_URL = "https://support.atlassian.com/opsgenie/docs/feature-changes-and-deprecations-in-compass/"

    fun isUserInMigratingState(localUserProvider: LocalUserProvider): Boolean =
        localUserProvider.get()?.userInformation?.isUserMigrating ?: false

    /**
     * True only when the user's selected migration plan supports incidents.
     */
    fun areIncidentsAvailable(localUserProvider: LocalUserProvider): Boolean =
        localUserProvider.get()?.userInformation?.c4Migration?.selectedPlan?.incidentsSupported ?: false

    /**
     * True when any of the three Jira products is active for the user.
     */
    fun userHasJiraLicense(localUserProvider: LocalUserProvider): Boolean =
        localUserProvider.get()?.userInformation?.let { user ->
            user.isJiraSoftwareActive || user.isJiraCoreActive || user.isJiraServiceDeskActive
        } ?: false

    fun userHasCompassLicense(localUserProvider: LocalUserProvider): Boolean =
        localUserProvider.get()?.userInformation?.isCompassActive ?: false

    /**
     * A null migration or destination never equals COMPASS, so this returns false instead of
     * throwing.
     */
    fun isMigrationDestinationCompass(localUserProvider: LocalUserProvider): Boolean =
        localUserProvider.get()?.userInformation?.c4Migration?.getMigrationDestination() == C4MigrationDestination.COMPASS
}
