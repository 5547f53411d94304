/*
 * A Dagger qualifier that keeps the injected alert id apart from other injected Strings.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.automation

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ExecuteAutomationActionAlertId
