/*
 * Starts the device-policy enforced email observer during app startup. It injects its fields from
 * the application component, then launches start() in the coroutine scope of the injected global
 * lifecycle. It declares AtlassianIdentityInitializer as a dependency, so App Startup runs that
 * initializer first.
 */
package com.brinolix.opsgenie.initializer

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.startup.Initializer
import com.brinolix.opsgenie.device.DevicePolicyEnforcedEmailObserver
import com.brinolix.opsgenie.di.qualifier.GlobalLifecycle
import com.brinolix.opsgenie.util.extentions.initializerInjects
import javax.inject.Inject

class DevicePolicyEnforcedEmailObserverInitializer : Initializer<Unit> {
    @Inject
    lateinit var devicePolicyEnforcedEmailObserver: DevicePolicyEnforcedEmailObserver

    @Inject
    @GlobalLifecycle
    lateinit var lifecycle: Lifecycle

    override fun create(context: Context) {
        val applicationComponent = context.initializerInjects()
        applicationComponent.inject(this)

        // launchWhenStarted runs the block only once the lifecycle reaches STARTED, and suspends
        // it while the lifecycle is below that state.
        lifecycle.coroutineScope.launchWhenStarted {
            devicePolicyEnforcedEmailObserver.start()
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(AtlassianIdentityInitializer::class.java)
    }
}
