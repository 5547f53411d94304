package com.brinolix.opsgenie

import android.content.Context
import androidx.startup.Initializer
import com.brinolix.opsgenie.initializer.DeleteAttachmentWorkerInitializer
import com.brinolix.opsgenie.initializer.DevicePolicyEnforcedEmailObserverInitializer
import com.brinolix.opsgenie.initializer.OAuthTokenUpdateWorkerInitializer

/**
 * This Initializer is executed on the caller thread so MAKE SURE IT DOESNT DO HEAVY STUFF
 */
class OpsGenieAppInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        // Nothing to do here; the work is done by the dependencies
    }

    /**
     * App Startup initializes every listed dependency before create(). OpsGenieApplication
     * triggers this only after WorkManager.initialize has been called.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(
            OAuthTokenUpdateWorkerInitializer::class.java,
            DeleteAttachmentWorkerInitializer::class.java,
            DevicePolicyEnforcedEmailObserverInitializer::class.java
        )
    }
}
