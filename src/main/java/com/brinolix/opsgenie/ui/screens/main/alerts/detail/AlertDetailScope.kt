/*
 * A Dagger scope: bindings marked with it are created once per alert detail injector.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@Scope
annotation class AlertDetailScope
