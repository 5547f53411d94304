/*
 * Answers the two transition tooling questions by asking the experiments client about one fixed
 * gate key each. Nothing is cached here, so every call asks the client again. It is contributed as
 * the singleton TransitionConfigProvider binding in AuthScope.
 */
package com.brinolix.opsgenie.featureflag.transition

import com.atlassian.mobilekit.experiments.ExperimentKey
import com.brinolix.opsgenie.base.di.anvil.AuthScope
import com.brinolix.opsgenie.experiments.ExperimentsClient
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject
import javax.inject.Singleton

@ContributesBinding(AuthScope::class)
@Singleton
class DefaultTransitionConfigProvider
@Inject
constructor(
    private val experimentsClient: ExperimentsClient
) : TransitionConfigProvider {

    // Each key is built once per provider instance and reused on every check. The identifier is
    // what the client looks up.
    private val transitionMinimalToolingExperimentsKey = ExperimentKey(
        identifier = "opsgenie_android_transition_minimal_tooling",
        description = "Feature gate to enable transition minimal tooling in opsgenie android application"
    )

    private val transitionOptimalToolingExperimentsKey = ExperimentKey(
        identifier = "opsgenie_android_transition_optimal_tooling",
        description = "Feature gate to enable transition optimal tooling in opsgenie android application"
    )

    // The result is whatever the client reports at call time. A flag change the client sees shows
    // up on the next call.
    override fun isMinimalToolingEnabled(): Boolean {
        return experimentsClient.isFeatureFlagEnabled(transitionMinimalToolingExperimentsKey)
    }

    override fun isOptimalToolingEnabled(): Boolean {
        return experimentsClient.isFeatureFlagEnabled(transitionOptimalToolingExperimentsKey)
    }
}
