/*
 * A single on-demand check of whether read-only mode is on.
 */
package com.brinolix.opsgenie.featureflag.transition.readonly

interface ReadOnlyConfigProvider {
    fun isReadOnlyModeEnabled(): Boolean
}
