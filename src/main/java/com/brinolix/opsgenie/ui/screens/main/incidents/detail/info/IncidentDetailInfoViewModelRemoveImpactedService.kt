/*
 * A private function object that takes no arguments and does nothing when invoked.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info

private object IncidentDetailInfoViewModelRemoveImpactedService : () -> Unit {
    override fun invoke() = Unit
}
