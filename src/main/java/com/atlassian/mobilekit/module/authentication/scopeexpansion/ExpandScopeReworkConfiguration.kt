/*
 * Reads a second, separate feature gate through ExperimentsClient, with the same shape as
 * ExpandScopeConfiguration but a different key.
 */
package com.atlassian.mobilekit.module.authentication.scopeexpansion

import com.atlassian.mobilekit.experiments.ExperimentKey
import com.atlassian.mobilekit.experiments.ExperimentsClient
import com.atlassian.mobilekit.module.authentication.OpenClassDebug
import dagger.Reusable
import javax.inject.Inject

@OpenClassDebug
@Reusable
class ExpandScopeReworkConfiguration @Inject constructor(
    private val experimentsClient: ExperimentsClient,
) {

    companion object {
        /**
         * The identifier is the string the experiments client looks up, so changing it points the
         * check at a different gate.
         */
        val SCOPE_EXPANSION_REWORK_ENABLED = ExperimentKey(
            identifier = "mobilekit_auth_scope_expansion_rework",
            description = "Whether scope expansion should use reworked path",
        )
    }

    /**
     * Checked fresh on each call; nothing is cached in this class.
     */
    fun isEnabled(): Boolean {
        return experimentsClient.checkFeatureGate(SCOPE_EXPANSION_REWORK_ENABLED)
    }
}
