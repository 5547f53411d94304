/*
 * Annotation marking classes, kept only in source during compilation.
 */
package com.brinolix.stategenie.annotation

@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.CLASS)
annotation class GenieViewState
