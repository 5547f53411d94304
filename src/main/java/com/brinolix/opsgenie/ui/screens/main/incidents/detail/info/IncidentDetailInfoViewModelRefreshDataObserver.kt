/*
 * A predicate that returns true only for the Detail tab type and false for every other
 * IncidentDetailTabType.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info

import com.brinolix.opsgenie.ui.screens.main.incidents.detail.IncidentDetailTabType

private object IncidentDetailInfoViewModelRefreshDataObserver : (IncidentDetailTabType) -> Boolean {
    override fun invoke(type: IncidentDetailTabType): Boolean = type == IncidentDetailTabType.Detail
}
