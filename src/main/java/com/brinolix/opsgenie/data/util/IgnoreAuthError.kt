/*
 * Marks service functions. Runtime retention lets shouldIgnoreAuthError find it on the invoked
 * method by reflection.
 */
package com.brinolix.opsgenie.data.util

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented

@MustBeDocumented
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class IgnoreAuthError
