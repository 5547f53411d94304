/*
 * Makes DaggerWorkerFactory the app-scope binding for WorkManager's WorkerFactory type, so
 * injecting WorkerFactory yields that class.
 */
package com.brinolix.opsgenie.di.module.app

import androidx.work.WorkerFactory

import com.brinolix.opsgenie.base.di.anvil.AppScope
import com.brinolix.opsgenie.di.worker.DaggerWorkerFactory
import com.squareup.anvil.annotations.ContributesTo

import dagger.Binds
import dagger.Module

@Module
@ContributesTo(AppScope::class)
abstract class WorkerFactoryModule {
    @Binds
    internal abstract fun bindWorkerFactory(factory: DaggerWorkerFactory): WorkerFactory
}
