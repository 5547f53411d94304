package com.brinolix.opsgenie.domain.model.qualifiers

/**
 * Map for details which should not be visible in the app in the details of alarms
 */
@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FUNCTION)
annotation class InternalDetailsMap
