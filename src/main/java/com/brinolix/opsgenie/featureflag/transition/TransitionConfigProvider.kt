/*
 * Two yes-or-no transition tooling switches, queried on demand.
 */
package com.brinolix.opsgenie.featureflag.transition

interface TransitionConfigProvider {
    fun isMinimalToolingEnabled(): Boolean
    fun isOptimalToolingEnabled(): Boolean
}
