package com.brinolix.opsgenie.domain.model.qualifiers

/**
 * Representation of all menu objects:
 *  - category entries
 *  - functionality entries
 *  - not listed functionality entries
 */
@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FUNCTION)
annotation class MobileMenuList
