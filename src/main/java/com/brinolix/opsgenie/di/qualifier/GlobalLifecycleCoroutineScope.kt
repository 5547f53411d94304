/*
 * Runtime-retained qualifier selecting bindings tagged GlobalLifecycleCoroutineScope at injection
 * points.
 */
package com.brinolix.opsgenie.di.qualifier

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class GlobalLifecycleCoroutineScope
