/*
 * Marker annotation for classes, kept at runtime so reflection can detect it.
 */
package com.atlassian.mobilekit.devicecompliance

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class OpenClassDebug
