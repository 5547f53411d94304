/*
 * Declares the app-facing contract for experiments: user observation, gate checks by key, and
 * local gate overrides by name.
 */
package com.brinolix.opsgenie.experiments

import com.atlassian.mobilekit.experiments.ExperimentKey

interface ExperimentsClient {
    fun observeForUser()

    fun isFeatureFlagEnabled(key: ExperimentKey): Boolean

    fun overrideGate(name: String, value: Boolean)

    fun removeOverride(name: String)

    fun removeAllOverrides()
}
