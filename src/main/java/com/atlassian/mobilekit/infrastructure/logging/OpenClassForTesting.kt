package com.atlassian.mobilekit.infrastructure.logging

/**
 * Marks classes that tests may subclass.
 */
@Target(AnnotationTarget.CLASS)
annotation class OpenClassForTesting
