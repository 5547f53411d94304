package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.extraproperties.addedit

import javax.inject.Qualifier

/**
 * `IncidentAddEditExtraPropIncidentId` annotation is used to inject the incident id of the incident which extra property belongs to.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class IncidentAddEditExtraPropIncidentId
