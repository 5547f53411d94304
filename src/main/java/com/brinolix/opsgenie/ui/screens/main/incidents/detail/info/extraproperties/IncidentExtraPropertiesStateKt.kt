/*
 * Empty view shows only after loading completes with no properties.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.extraproperties

fun IncidentExtraPropertiesState.isEmptyStateVisible(): Boolean {
    return loadedInitialData && extraProperties.isEmpty()
}
