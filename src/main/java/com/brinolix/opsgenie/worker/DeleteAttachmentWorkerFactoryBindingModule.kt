/*
 * Registers DeleteAttachmentWorker's assisted factory in a Dagger map keyed by worker class and
 * contributes it to AppScope through Anvil, so a map-based worker factory can look it up by class.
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

@Module
@ContributesTo(AppScope::class)
interface DeleteAttachmentWorkerFactoryBindingModule {
    @Binds
    @IntoMap
    @WorkerKey(DeleteAttachmentWorker::class)
    fun bindDeleteAttachmentWorker(factory: DeleteAttachmentWorker.Factory): BaseAssistedWorkerFactory<out ListenableWorker>
}
