/*
 * Registers NotificationChannelBackupWorker's assisted factory in Dagger's worker-factory map
 * under its class key, contributed to AppScope through Anvil, so the worker can be built with its
 * injected Retrofit.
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
interface NotificationChannelBackupWorkerFactoryBindingModule {
    @Binds
    @IntoMap
    @WorkerKey(NotificationChannelBackupWorker::class)
    fun bindNotificationChannelBackupWorker(factory: NotificationChannelBackupWorker.Factory): BaseAssistedWorkerFactory<out ListenableWorker>
}
