/*
 * Adds four worker factories to an app-scope Dagger map keyed by worker class through WorkerKey,
 * each typed as BaseAssistedWorkerFactory<out ListenableWorker>. Code that injects this map can
 * look up the factory for a given worker class. A new worker needs another method of the same
 * shape here.
 */
package com.brinolix.opsgenie.di.module.app

import androidx.work.ListenableWorker

import com.brinolix.opsgenie.base.di.anvil.AppScope
import com.brinolix.opsgenie.di.worker.BaseAssistedWorkerFactory
import com.brinolix.opsgenie.di.worker.WorkerKey
import com.brinolix.opsgenie.worker.DeleteAttachmentWorker
import com.brinolix.opsgenie.worker.NotificationChannelBackupWorker
import com.brinolix.opsgenie.worker.OAuthTokenUpdateWorker
import com.brinolix.opsgenie.worker.SoundLevelResetWorker
import com.squareup.anvil.annotations.ContributesTo

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
@ContributesTo(AppScope::class)
abstract class WorkerBindingModule {

    /**
     * Binds with IntoMap puts the factory into the map instead of exposing it as a standalone
     * binding. A second method with the same WorkerKey class would create a duplicate map key,
     * which Dagger rejects.
     */
    @Binds
    @IntoMap
    @WorkerKey(DeleteAttachmentWorker::class)
    abstract fun bindDeleteAttachmentWorker(factory: DeleteAttachmentWorker.Factory): BaseAssistedWorkerFactory<out ListenableWorker>

    @Binds
    @IntoMap
    @WorkerKey(SoundLevelResetWorker::class)
    abstract fun bindSoundLevelResetWorker(factory: SoundLevelResetWorker.Factory): BaseAssistedWorkerFactory<out ListenableWorker>

    @Binds
    @IntoMap
    @WorkerKey(OAuthTokenUpdateWorker::class)
    abstract fun bindOAuthTokenUpdateWorker(factory: OAuthTokenUpdateWorker.Factory): BaseAssistedWorkerFactory<out ListenableWorker>

    @Binds
    @IntoMap
    @WorkerKey(NotificationChannelBackupWorker::class)
    abstract fun bindNotificationChannelBackupWorker(factory: NotificationChannelBackupWorker.Factory): BaseAssistedWorkerFactory<out ListenableWorker>
}
