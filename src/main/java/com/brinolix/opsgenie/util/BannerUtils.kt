/*
 * Decides whether transition or migration notices are shown by combining the local user's state
 * with feature-flag providers.
 */
package com.brinolix.opsgenie.util

import com.brinolix.opsgenie.authentication.LocalUserProvider
import com.brinolix.opsgenie.featureflag.migration.MigrationConfigProvider
import com.brinolix.opsgenie.featureflag.transition.TransitionConfigProvider

object BannerUtils {
    fun shouldShowBanner(
        localUserProvider: LocalUserProvider,
        transitionConfigProvider: TransitionConfigProvider,
        migrationConfigProvider: MigrationConfigProvider,
    ): Boolean {
        // True when the user is transitioning and minimal tooling is on, or migrating and
        // migration tooling is on; either pair is enough on its own.
        return ((TransitionUtils.isUserInTransitioningState(localUserProvider) &&
            transitionConfigProvider.isMinimalToolingEnabled()) ||
            (MigrationUtils.isUserInMigratingState(localUserProvider) &&
                migrationConfigProvider.isMigrationToolingEnabled()))
    }

    fun shouldShowLozenge(
        localUserProvider: LocalUserProvider,
        transitionConfigProvider: TransitionConfigProvider,
        migrationConfigProvider: MigrationConfigProvider,
    ): Boolean {
        // Returns exactly the banner's result, so the banner and the lozenge always appear
        // together.
        return shouldShowBanner(localUserProvider, transitionConfigProvider, migrationConfigProvider)
    }
}
