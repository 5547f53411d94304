/*
 * Reports whether read-only mode is on by asking the experiments client about one fixed gate key
 * on every call. Unlike the transition provider, it binds in AppScope rather than AuthScope.
 */
package com.brinolix.opsgenie.featureflag.transition.readonly

import com.atlassian.mobilekit.experiments.ExperimentKey
import com.brinolix.opsgenie.base.di.anvil.AppScope
import com.brinolix.opsgenie.experiments.ExperimentsClient
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject
import javax.inject.Singleton

@ContributesBinding(AppScope::class)
@Singleton
class DefaultReadOnlyConfigProvider
@Inject
constructor(
    private val experimentsClient: ExperimentsClient,
) : ReadOnlyConfigProvider {
    private val readOnlyModeExperimentsKey = ExperimentKey(
        identifier = "opsgenie_android_read_only_mode",
        description = "Feature gate to enable read only mode in opsgenie android application"
    )

    // This value is not cached here. Callers get the client's current answer each time.
    override fun isReadOnlyModeEnabled(): Boolean {
        return experimentsClient.isFeatureFlagEnabled(readOnlyModeExperimentsKey)
    }
}
