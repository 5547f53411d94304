/*
 * Fills a copy of AlertUserRights from the view model. The incident right comes from
 * hasIncidentRight. Tag editing, priority updates and message updates are each looked up in
 * userRightManager by their UserRightType. Any other fields of the input pass through unchanged.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info

import com.brinolix.opsgenie.domain.model.UserRightType

internal class OnCreateUserRights(private val viewModel: AlertDetailInfoViewModel) :
    (AlertUserRights) -> AlertUserRights {
    override fun invoke(userRights: AlertUserRights): AlertUserRights {
        val hasIncidentRight = viewModel.hasIncidentRight()
        return userRights.copy(
            hasAddTagRight = viewModel.userRightManager.hasRight(UserRightType.AlertEditTags),
            hasIncidentRight = hasIncidentRight,
            hasAlertUpdatePriorityRight = viewModel.userRightManager.hasRight(UserRightType.AlertUpdatePriority),
            hasAlertUpdateMessageRight = viewModel.userRightManager.hasRight(UserRightType.AlertUpdateMessage)
        )
    }
}
