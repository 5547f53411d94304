/*
 * Qualifier, retained at runtime, for bindings tagged GlobalLifecycle among same types.
 */
package com.brinolix.opsgenie.di.qualifier

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class GlobalLifecycle
