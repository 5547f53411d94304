/*
 * Declares a Dagger scope annotation, retained at runtime, that marks dashboard-wide shared
 * bindings.
 */
package com.brinolix.opsgenie.ui.screens.main.dashboard

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@Scope
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class DashboardScope
