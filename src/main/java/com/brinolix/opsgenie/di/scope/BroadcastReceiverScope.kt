/*
 * Dagger scope annotation: bindings marked BroadcastReceiverScope keep one instance within each
 * component of that scope.
 */
package com.brinolix.opsgenie.di.scope

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@MustBeDocumented
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class BroadcastReceiverScope
