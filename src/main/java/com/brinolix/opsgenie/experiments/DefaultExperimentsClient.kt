/*
 * Connects the app's experiments interface to an Atlassian experiments client and keeps that
 * client's user in step with the signed-in user. observeForUser starts a coroutine on the injected
 * lifecycle that collects the local user flow and rebuilds the experiments user each time it
 * changes. Gate checks go to the injected client, while gate overrides go to the shared
 * StatsigClient in the companion object, which the module also wraps to build the injected client.
 */
package com.brinolix.opsgenie.experiments

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.flowWithLifecycle
import com.atlassian.mobilekit.experiments.ExperimentKey
import com.atlassian.mobilekit.experiments.impl.AtlassianIdentifier
import com.atlassian.mobilekit.experiments.impl.ExperimentsClientFactory
import com.atlassian.mobilekit.experiments.impl.MutableExperimentsClient
import com.brinolix.opsgenie.authentication.AuthenticationStore
import com.brinolix.opsgenie.di.qualifier.GlobalLifecycle
import com.brinolix.opsgenie.domain.model.LocalUser
import com.statsig.androidsdk.StatsigClient
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

class DefaultExperimentsClient @Inject constructor(
    private val context: Context,
    private val client: com.atlassian.mobilekit.experiments.ExperimentsClient,
    private val authenticationStore: AuthenticationStore,
    @GlobalLifecycle private val lifecycle: Lifecycle,
) : ExperimentsClient {

    override fun observeForUser() {
        // With the default STARTED state, flowWithLifecycle cancels collection when the lifecycle
        // drops below STARTED and resubscribes when it returns. distinctUntilChanged then drops a
        // re-emitted equal user, so a restart causes no redundant update.
        lifecycle.coroutineScope.launch {
            authenticationStore.localUserFlow
                .flowWithLifecycle(lifecycle)
                .distinctUntilChanged()
                .collect {
                    updateUser(it)
                }
        }
    }

    /**
     * Only non-null ids are added: a signed-out (null) user gives an empty set, and a user with an
     * account id but no cloud id gives a one-element set holding AtlassianAccountId.
     */
    private fun updateUser(localUser: LocalUser?) {
        val atlassianAccountId = localUser?.userInformation?.userInfo?.atlassianAccountId
        val atlassianCloudId = localUser?.userInformation?.customerInfo?.atlassianCloudId
        val atlassianIds = mutableSetOf<AtlassianIdentifier>().apply {
            if (atlassianAccountId != null) {
                this.add(AtlassianIdentifier.AtlassianAccountId(atlassianAccountId))
            }
            if (atlassianCloudId != null) {
                this.add(AtlassianIdentifier.TenantId(atlassianCloudId))
            }
        }
        // The safe cast applies the update only when the injected client is a
        // MutableExperimentsClient; otherwise the update is skipped without error.
        val statsigUser = ExperimentsClientFactory.createStatsigUser(
            atlassianIds,
            "3.9.2",
            context.packageName,
            "46.10.0"
        )
        (client as? MutableExperimentsClient)?.updateUserAsync(statsigUser)
    }

    override fun isFeatureFlagEnabled(key: ExperimentKey): Boolean {
        return client.checkFeatureGate(key)
    }

    /**
     * Overrides target the companion StatsigClient rather than client, relying on both referring
     * to the same underlying SDK instance.
     */
    override fun overrideGate(name: String, value: Boolean) {
        statsigClient.overrideGate(name, value)
    }

    override fun removeOverride(name: String) {
        statsigClient.removeOverride(name)
    }

    override fun removeAllOverrides() {
        statsigClient.removeAllOverrides()
    }

    companion object {
        /**
         * Created once per process when the companion initializes, and passed to
         * ExperimentsClientFactory by the module.
         */
        val statsigClient = StatsigClient()
    }

}
