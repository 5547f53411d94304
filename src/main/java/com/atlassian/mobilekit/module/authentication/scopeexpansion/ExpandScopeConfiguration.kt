/*
 * Reads one feature gate through ExperimentsClient to decide whether the scope-expansion check
 * runs; ScopeExpansionRequiredImpl calls isEnabled first and returns false when it is off.
 */
package com.atlassian.mobilekit.module.authentication.scopeexpansion

import com.atlassian.mobilekit.experiments.ExperimentKey
import com.atlassian.mobilekit.experiments.ExperimentsClient
import com.atlassian.mobilekit.module.authentication.OpenClassDebug
import dagger.Reusable
import javax.inject.Inject

@OpenClassDebug
@Reusable
class ExpandScopeConfiguration @Inject constructor(
    private val experimentsClient: ExperimentsClient,
) {

    companion object {
        val SCOPE_EXPANSION_ENABLED = ExperimentKey(
            identifier = "mobilekit_auth_scope_expansion_on_refresh",
            description = "Whether scope expansion is enabled",
        )
    }

    /**
     * Queried on each call; nothing is cached here.
     */
    fun isEnabled(): Boolean {
        return experimentsClient.checkFeatureGate(SCOPE_EXPANSION_ENABLED)
    }
}
