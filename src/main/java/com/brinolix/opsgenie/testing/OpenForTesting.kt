package com.brinolix.opsgenie.testing

/**
 * Marks a class as open for testing, when the real class needs to be final.
 */
@Target(AnnotationTarget.CLASS)
annotation class OpenForTesting
