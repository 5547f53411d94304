package com.brinolix.opsgenie.domain.model.qualifiers

/**
 * Map that holds a rights information whether the plan has this right
 */
@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FUNCTION)
annotation class PlanRightMap
