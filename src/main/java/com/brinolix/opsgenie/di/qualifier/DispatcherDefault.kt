/*
 * Runtime-retained qualifier picking out bindings tagged DispatcherDefault among same-typed ones.
 */
package com.brinolix.opsgenie.di.qualifier

import javax.inject.Qualifier

@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class DispatcherDefault
