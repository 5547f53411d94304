/*
 * An App Startup initializer that injects its fields, then queues the policy observer's start on
 * the global lifecycle scope. Because it uses launchWhenStarted, the start is deferred until that
 * lifecycle is started, not run inside create.
 */
package com.brinolix.opsgenie.initializer

import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.startup.Initializer
import com.brinolix.opsgenie.device.OpsgenieDevicePolicyObserver
import com.brinolix.opsgenie.di.qualifier.GlobalLifecycleCoroutineScope
import com.brinolix.opsgenie.util.extentions.initializerInjects
import javax.inject.Inject

class OpsgenieDevicePolicyObserverInitializer : Initializer<Unit> {

    @GlobalLifecycleCoroutineScope
    @Inject
    lateinit var coroutineScope: LifecycleCoroutineScope

    @Inject
    lateinit var opsgenieDevicePolicyObserver: OpsgenieDevicePolicyObserver

    override fun create(context: Context) {
        // This fills both lateinit fields, so it must run first; reading them earlier would throw.
        context.initializerInjects().inject(this)

        // Start the policy observer once the global lifecycle is started
        coroutineScope.launchWhenStarted {
            opsgenieDevicePolicyObserver.start()
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
