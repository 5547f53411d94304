/*
 * Marker annotation for classes, retained at runtime so reflection can detect it; it has no
 * members.
 */
package com.atlassian.mobilekit.module.authentication

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class OpenClassDebug
