/*
 * An App Startup initializer that sets up WorkManager explicitly with an injected WorkerFactory,
 * so that factory creates the app's workers.
 */
package com.brinolix.opsgenie.initializer

import android.content.Context
import androidx.startup.Initializer
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import com.brinolix.opsgenie.util.extentions.initializerInjects
import javax.inject.Inject

class WorkManagerInitializer : Initializer<Unit> {

    @Inject
    lateinit var workerFactory: WorkerFactory

    override fun create(context: Context) {
        // This must run before the builder reads workerFactory, since that lateinit field is unset
        // until injection.
        context.initializerInjects().inject(this)

        val configuration = Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()
        // Initialize work manager
        WorkManager.initialize(context, configuration)
    }
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
