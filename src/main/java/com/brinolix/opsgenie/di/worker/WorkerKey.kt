/*
 * Dagger map key for binding functions; its worker class becomes the key of DaggerWorkerFactory's
 * injected factory map.
 */
package com.brinolix.opsgenie.di.worker

import androidx.work.ListenableWorker
import dagger.MapKey
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.reflect.KClass

@MapKey
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class WorkerKey(
    val value: KClass<out ListenableWorker>
)
