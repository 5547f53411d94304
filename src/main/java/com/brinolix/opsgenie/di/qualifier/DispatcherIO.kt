/*
 * Qualifier annotation, kept at runtime, separating bindings tagged DispatcherIO.
 */
package com.brinolix.opsgenie.di.qualifier

import javax.inject.Qualifier

@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class DispatcherIO
