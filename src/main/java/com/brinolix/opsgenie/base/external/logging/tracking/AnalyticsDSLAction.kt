/*
 * Declares a marker annotation with no parameters; RUNTIME retention lets reflection read it.
 */
package com.brinolix.opsgenie.base.external.logging.tracking

@Retention(AnnotationRetention.RUNTIME)
annotation class AnalyticsDSLAction
