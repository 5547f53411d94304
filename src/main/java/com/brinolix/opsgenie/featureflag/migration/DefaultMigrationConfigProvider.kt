/*
 * Exposes whether migration tooling is turned on by checking one feature gate through
 * ExperimentsClient on every call, so the result follows later user updates and gate overrides.
 */
package com.brinolix.opsgenie.featureflag.migration

import com.atlassian.mobilekit.experiments.ExperimentKey
import com.brinolix.opsgenie.base.di.anvil.AuthScope
import com.brinolix.opsgenie.experiments.ExperimentsClient
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject
import javax.inject.Singleton

@ContributesBinding(AuthScope::class)
@Singleton
class DefaultMigrationConfigProvider @Inject constructor(
    private val experimentsClient: ExperimentsClient
) : MigrationConfigProvider {

    override fun isMigrationToolingEnabled(): Boolean =
        experimentsClient.isFeatureFlagEnabled(migrationToolingExperimentsKey)

    /**
     * Initialized during construction, before any call to isMigrationToolingEnabled can read it,
     * even though it is declared below that function.
     */
    private val migrationToolingExperimentsKey = ExperimentKey(
        "opsgenie_android_migration_tooling",
        "Feature gate to enable migration tooling in opsgenie android application"
    )
}
