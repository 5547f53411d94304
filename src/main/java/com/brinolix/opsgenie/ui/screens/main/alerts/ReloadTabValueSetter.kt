/*
 * Publishes the list as a success result on the tab's live data. A null list is turned into an
 * empty one.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts

import com.brinolix.opsgenie.ui.common.Result
import com.brinolix.opsgenie.ui.screens.main.announcements.AlertListItem

internal class ReloadTabValueSetter(
    private val viewModel: AlertsViewModel,
    private val type: AlertTabType
) : (List<AlertListItem>?) -> Unit {
    override fun invoke(list: List<AlertListItem>?) {
        viewModel.getMutableLiveDataForType(type).value = Result.success(list.orEmpty())
    }
}
