/*
 * Qualifier annotation kept at runtime, separating bindings tagged Io from others.
 */
package com.brinolix.opsgenie.di.qualifier

import javax.inject.Qualifier

@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class Io
