/*
 * Runtime qualifier that tells apart bindings tagged DispatcherMain from others.
 */
package com.brinolix.opsgenie.di.qualifier

import javax.inject.Qualifier

@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class DispatcherMain
