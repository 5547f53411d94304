/*
 * Enumerates three migration destinations, with UNKNOWN as the fallback value.
 */
package com.brinolix.opsgenie.domain.model

enum class C4MigrationDestination {
    JSM,
    COMPASS,
    UNKNOWN
}
