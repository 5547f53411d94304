package com.brinolix.stategenie.annotation

/**
 * Marks a property getter as bindable to the view.
 */
@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.PROPERTY_GETTER)
annotation class GenieViewBindable(
    val distinctUntilChanged: Boolean = true
)
