/*
 * Adds the worker's assisted factory to the app-scope Dagger map under
 * SoundLevelResetWorker::class, so code that injects that map can create this worker.
 */
package com.brinolix.opsgenie.worker

import androidx.work.ListenableWorker
import com.brinolix.opsgenie.base.di.anvil.AppScope
import com.brinolix.opsgenie.di.worker.BaseAssistedWorkerFactory
import com.brinolix.opsgenie.di.worker.WorkerKey
import com.squareup.anvil.annotations.ContributesTo
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@ContributesTo(AppScope::class)
@Module
interface SoundLevelResetWorkerFactoryBindingModule {
    @Binds
    @IntoMap
    @WorkerKey(SoundLevelResetWorker::class)
    fun bindSoundLevelResetWorker(factory: SoundLevelResetWorker.Factory): BaseAssistedWorkerFactory<out ListenableWorker>
}
