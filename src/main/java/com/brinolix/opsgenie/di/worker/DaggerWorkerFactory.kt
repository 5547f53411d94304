/*
 * Creates WorkManager workers through Dagger: createWorker resolves the requested class name to an
 * entry of the injected map from worker classes to factory providers, then asks that factory to
 * build the worker from the context and parameters.
 */
package com.brinolix.opsgenie.di.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import com.brinolix.opsgenie.base.di.anvil.AppScope
import com.brinolix.opsgenie.worker.SoundLevelResetWorker
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject
import javax.inject.Provider

/**
 * Anvil binds this class as the WorkerFactory in the AppScope graph.
 */
@ContributesBinding(AppScope::class)
class DaggerWorkerFactory @Inject constructor(
    private val workerFactories: @JvmSuppressWildcards Map<Class<out ListenableWorker>, Provider<BaseAssistedWorkerFactory<out ListenableWorker>>>
) : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        return try {
            // Any worker name containing SoundLevelResetWorker is mapped to the current worker class
            val name = if (workerClassName.contains("SoundLevelResetWorker")) {
                SoundLevelResetWorker::class.java.name
            } else {
                workerClassName
            }

            // The first entry whose key is the named class or a subclass of it wins; when several
            // match, map iteration order decides.
            val factoryProvider = workerFactories
                .firstNotNullOfOrNull { entry ->
                    if (Class.forName(name)
                            .isAssignableFrom(entry.key)
                    ) {
                        entry.value
                    } else {
                        null
                    }
                } ?: throw IllegalArgumentException("unknown worker class name: $workerClassName")
            val worker = factoryProvider.get().create(appContext, workerParameters)
            worker
        } catch (error: Exception) {
            null
        }
    }

}
