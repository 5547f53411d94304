package com.brinolix.opsgenie.domain.model.qualifiers

/**
 * Holds information whether or not the menu item is enabled or not.
 * Corresponds to [MenuItem]s outside [mobileMenuCategories]s in the [MobileMenu]
 */
@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FUNCTION)
annotation class MobileMenuFunctionalityMap
