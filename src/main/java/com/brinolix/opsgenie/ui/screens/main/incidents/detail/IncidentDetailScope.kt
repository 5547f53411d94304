/*
 * Dagger scope; bindings carrying it are created once per subcomponent annotated with it.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@Scope
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class IncidentDetailScope
