package com.atlassian.mobilekit.authentication.localauth

/**
 * Marker annotation applicable to classes.
 */
@Target(AnnotationTarget.CLASS)
annotation class OpenClassDebug
