package com.brinolix.opsgenie.base.external.logging.tracking

/**
 * Marks the entry points of the Analytics DSL.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class AnalyticsDSLAnnotation
