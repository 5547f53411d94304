/*
 * Contract for asking whether migration tooling is enabled.
 */
package com.brinolix.opsgenie.featureflag.migration

interface MigrationConfigProvider {
    fun isMigrationToolingEnabled(): Boolean
}
